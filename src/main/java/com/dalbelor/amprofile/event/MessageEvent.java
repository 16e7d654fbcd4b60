package com.dalbelor.amprofile.event;

import com.dalbelor.amprofile.bean.ClothesBean;

/**
 * Posted by ClothesFragment: the chosen clothes template, or the choice of no clothes.
 */
public class MessageEvent {

    private boolean noClothes;
    private ClothesBean message;

    public MessageEvent(boolean noClothes, ClothesBean message) {
        this.noClothes = noClothes;
        this.message = message;
    }

    public boolean getNoClothes() {
        return noClothes;
    }

    public ClothesBean getMessage() {
        return message;
    }
}
