package com.hd.vod.vod;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.toolbox.Volley;
import com.hd.vod.vod.domain.VodFilter;

import java.util.ArrayList;
import java.util.List;

/**
 * The VOD type screen of one category: its filter rows (type, year, area, options) come from the
 * filter API. The Intent gives the category and its list url.
 */
public class VodTypeActivity extends Activity {

    /** The VOD API; a run or test points it at another server. */
    static String api = "http://api.vod.example/api.php/iptv/vod/";
    static String url;

    String category;
    Context context;
    List<VodFilter.FilterItem> filters;
    List<String> typeFilters;
    List<String> yearFilters;
    List<String> areaFilters;
    TextView filterLabel;
    ListView typeView;
    ListView yearView;
    ListView areaView;
    ListView optionView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vod_type);
        filterLabel = findViewById(R.id.filterLabel);
        typeView = findViewById(R.id.typeView);
        yearView = findViewById(R.id.yearView);
        areaView = findViewById(R.id.areaView);
        optionView = findViewById(R.id.optionView);
        category = getIntent().getStringExtra("category");
        url = getIntent().getStringExtra("url");
        context = this;
        filters = new ArrayList<>();
        Volley.newRequestQueue(this).add(new VodFilterRequest(api + "?ac=filter", new VodFilterListener(this)));
    }
}
