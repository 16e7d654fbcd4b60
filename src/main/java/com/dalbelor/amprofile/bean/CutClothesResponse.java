package com.dalbelor.amprofile.bean;

import java.util.List;

public class CutClothesResponse {
    /**
     * code : 200
     * wm_pic_url : watermarked preview URLs, one per background colour
     * final_pic_name : the file names of those photos, in the same order
     */

    private List<String> wm_pic_url;
    private List<String> final_pic_name;

    public List<String> getWm_pic_url() {
        return wm_pic_url;
    }

    public List<String> getFinal_pic_name() {
        return final_pic_name;
    }
}
