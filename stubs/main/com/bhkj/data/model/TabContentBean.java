// Stand-in for the maker's own library class com.bhkj.data.model.TabContentBean, which can't be had:
// the ID-photo specification, with only the members the app calls.
package com.bhkj.data.model;

import java.io.Serializable;

public class TabContentBean implements Serializable {

    private int specId;

    public TabContentBean(int specId) {
        this.specId = specId;
    }

    public int getSpecId() {
        return specId;
    }
}
