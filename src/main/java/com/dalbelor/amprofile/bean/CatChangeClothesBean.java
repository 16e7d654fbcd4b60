/*
 * Carries the parameters of a clothes-change request for a photo, matching the JSON sample in the
 * class comment: the image in file, a key, a spec number, a clothes code and a level, set once by
 * the constructor.
 */
package com.dalbelor.amprofile.bean;

public class CatChangeClothesBean {

    /**
     * "file": "base64 or url",
     * "app_key": "testing",
     * 	"spec_id":101,
     * 	"origin_pic_name":""(加快请求速度,非必要字段),
     * 	"clothes":"bs_clothes0" (bs_clothes0-bs_clothes4) 女bs_clothes1,5,6
     * 	"fair_level":3 (1-5) 仅女生,1和2不变色,3，4,5 为变色，数值越大变的越白
     */

    private String file;
    private String app_key;
    private int spec_id;
    private String clothes;
    private int fair_level;
    private String origin_pic_name;

    /**
     * Values are stored as given with no range check, so a fair_level outside the 1 to 5 range in
     * the sample comment is kept unchanged.
     */
    public CatChangeClothesBean(String file, String app_key, int spec_id, String clothes, int fair_level) {
        this.file = file;
        this.app_key = app_key;
        this.spec_id = spec_id;
        this.clothes = clothes;
        this.fair_level = fair_level;
    }
}
