/*
 * Holds optional background and text colours in nullable fields that callers set directly.
 */
package com.elroren.common.ads.interf.nativetemplates;

/**
 * Colours a TemplateView applies to its views; a null value leaves that view as its layout draws it.
 */
public class TemplateStyle {

    public Integer backgroundColor;
    public Integer textColor;
}
