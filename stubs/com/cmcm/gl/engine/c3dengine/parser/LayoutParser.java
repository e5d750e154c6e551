// Stand-in for the maker's 3D engine (com.cmcm.gl.engine): reads a layout XML into views. Each
// element becomes a GLView named by its "name" attribute, its child elements its children.
package com.cmcm.gl.engine.c3dengine.parser;

import com.cmcm.gl.engine.c3dengine.view.GLView;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.InputStream;

import javax.xml.parsers.DocumentBuilderFactory;

public class LayoutParser {
    private GLView root;

    public LayoutParser(Object owner, int flags) {
    }

    public void parse(InputStream in) {
        try {
            root = createView(DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement());
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot parse the layout", e);
        }
    }

    private static GLView createView(Element element) {
        GLView view = new GLView(element.getAttribute("name"));
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                view.addChild(createView((Element) node));
            }
        }
        return view;
    }

    public GLView getRoot() {
        return root;
    }
}
