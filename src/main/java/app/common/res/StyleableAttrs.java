package app.common.res;

import com.ralretix.sony.xperia.music.R;

/**
 * TemplateView's XML attributes (res/values/attrs_template.xml).
 */
public final class StyleableAttrs {

    public static final int[] templateViewAttrs = R.styleable.TemplateView;
    /** Index of the template_layout attribute in templateViewAttrs. */
    public static final int templateViewLayout = R.styleable.TemplateView_template_layout;
}
