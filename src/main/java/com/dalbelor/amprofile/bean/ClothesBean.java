package com.dalbelor.amprofile.bean;

/**
 * A clothes template of the ID-photo API, "bs_clothes0" to "bs_clothes6".
 */
public class ClothesBean {

    private String templateName;

    public ClothesBean(String templateName) {
        this.templateName = templateName;
    }

    public String getTemplateName() {
        return templateName;
    }
}
