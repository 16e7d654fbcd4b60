/*
 * Each page is a plain ListView built in code from one string array. The first row is an extra
 * no-clothes entry. A tap posts a MessageEvent on the default EventBus, so the screen hosting the
 * pages must be registered to receive it.
 */
package com.dalbelor.amprofile.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import com.dalbelor.amprofile.R;
import com.dalbelor.amprofile.bean.ClothesBean;
import com.dalbelor.amprofile.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * One page of clothes templates (女装, 童装, 男装 by position) after the choice of no clothes; a
 * picked one is posted as a MessageEvent. The pages are the same for every spec.
 */
public class ClothesFragment extends Fragment {

    private static final String POSITION = "position";
    /**
     * The position argument indexes this array, so only 0, 1 and 2 are valid. Any other value
     * throws ArrayIndexOutOfBoundsException when the view is created.
     */
    private static final int[] TEMPLATES = {R.array.clothes_women, R.array.clothes_children, R.array.clothes_men};

    public static ClothesFragment newInstance(int specId, int position) {
        Bundle args = new Bundle();
        args.putInt(POSITION, position);
        ClothesFragment fragment = new ClothesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This relies on the arguments that newInstance sets. A fragment made with the plain
        // constructor has none.
        String[] templates = getResources().getStringArray(TEMPLATES[getArguments().getInt(POSITION)]);
        List<String> items = new ArrayList<>();
        items.add("不换装");
        items.addAll(Arrays.asList(templates));
        ListView list = new ListView(getContext());
        list.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, items));
        // Row 0 is the added entry, so a template row's index is one less than its position. For
        // example, tapping position 3 posts templates[2]. Row 0 posts noClothes true with no
        // ClothesBean.
        list.setOnItemClickListener((parent, view, position, id) -> EventBus.getDefault().post(position == 0
                ? new MessageEvent(true, null) : new MessageEvent(false, new ClothesBean(templates[position - 1]))));
        return list;
    }
}
