package com.garsara.mybasket.modules;

/**
 * A language the server offers. select marks the one chosen in the language picker; the list is
 * stored as Gson JSON.
 */
public class Language {

    String language_id;
    String language_name;
    /**
     * "txt_arb" gives the right-to-left layout.
     */
    String code;
    String align;
    boolean select;

    public String getLanguage_id() {
        return language_id;
    }

    public void setLanguage_id(String language_id) {
        this.language_id = language_id;
    }

    public String getLanguage_name() {
        return language_name;
    }

    public void setLanguage_name(String language_name) {
        this.language_name = language_name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setAlign(String align) {
        this.align = align;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
