package theme_engine.model;

/**
 * Base of the theme engine's models.
 */
public class ThemeModelBase {
}
