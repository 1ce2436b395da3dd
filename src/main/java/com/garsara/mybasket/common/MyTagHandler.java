package com.garsara.mybasket.common;

import android.text.Editable;
import android.text.Html;

import org.xml.sax.XMLReader;

/**
 * Tag handler for AppConstants.fromHtml. The texts carry only tags that Html handles itself
 * (<u>), so other tags are left out of the text.
 */
public class MyTagHandler implements Html.TagHandler {

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
    }
}
