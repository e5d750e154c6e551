/*
 * Builds GL view trees from layout XML read from an app raw resource or from a theme file opened
 * through the effect context. Each loader makes a fresh parser and feeds it the stream through
 * parse, which closes the stream. It then takes either the root's first child or, for the named
 * variants, the view matching a name set after parsing.
 */
package com.welrovan.theme.core.model;

import android.content.Context;

import com.cmcm.gl.engine.c3dengine.parser.LayoutParser;
import com.cmcm.gl.engine.c3dengine.parser.NamedViewParser;
import com.cmcm.gl.engine.c3dengine.view.GLView;
import com.elbelix.engine.core.EffectContext;

import java.io.IOException;
import java.io.InputStream;

public class ViewLoader
{
    /**
     * Parses a layout from an app raw resource and returns only the first child of the parsed
     * root. Any sibling views are dropped.
     */
    public static GLView loadRawView(Context context, int rawId)
    {
        LayoutParser parser = new LayoutParser(null, 0);
        parse(parser, context.getResources().openRawResource(rawId));
        return parser.getRoot().getChildAt(0);
    }

    public static GLView loadRawViewNamed(Context context, int rawId, String name)
    {
        NamedViewParser parser = new NamedViewParser(null, 0);
        parse(parser, context.getResources().openRawResource(rawId));
        // The view name is set only after parse returns and before getView reads the result.
        parser.setViewName(name);
        return parser.getView();
    }

    public static GLView loadThemeView(EffectContext context, String xmlName)
    {
        LayoutParser parser = new LayoutParser(null, 0);
        parse(parser, context.getResources().openFile(xmlName));
        return parser.getRoot().getChildAt(0);
    }

    public static GLView loadThemeViewNamed(EffectContext context, String xmlName, String viewName)
    {
        NamedViewParser parser = new NamedViewParser(null, 0);
        parse(parser, context.getResources().openFile(xmlName));
        parser.setViewName(viewName);
        return parser.getView();
    }

    /**
     * Parses the layout and closes the stream.
     */
    private static void parse(LayoutParser parser, InputStream in)
    {
        // try-with-resources closes the stream even if parsing throws. An IOException is printed
        // and swallowed, so callers still go on to read the parser's result.
        try (InputStream stream = in) {
            parser.parse(stream);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
