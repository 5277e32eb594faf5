package app.common.res;

import com.ralretix.sony.xperia.music.R;

/**
 * Defaults for TemplateView attributes left unset in XML.
 */
public final class StyleDefaults {

    public static final int templateLayout = R.layout.native_ad_template;
}
