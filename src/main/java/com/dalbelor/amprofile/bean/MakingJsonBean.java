/*
 * Carries a photo-making request: the image as base64 or URL, a spec id, a key, and the is_fair
 * and fair_level ints, all set by the constructor, with no setters.
 */
package com.dalbelor.amprofile.bean;

public class MakingJsonBean {
    /**
     * 联网制作照片
     * "file": "base64 or url",
     * "spec_id": 101,
     * "app_key": "testing",
     */
    String file;
    int spec_id;
    String app_key;
    int is_fair;
    int fair_level;

    public MakingJsonBean(String file, int spec_id, String app_key, int is_fair, int fair_level) {
        this.file = file;
        this.spec_id = spec_id;
        this.app_key = app_key;
        this.is_fair = is_fair;
        this.fair_level = fair_level;
    }
}
