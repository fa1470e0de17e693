/*
 * Turns a Volley response holding a VodFilter into the filter lists and list adapters of the
 * VodTypeActivity it was built with. It picks one filter group from the response by comparing the
 * activity's static url against fixed category URLs. It then fills the activity's type, year and
 * area lists, either by position or by each entry's field name. Finally it attaches a
 * FilterAdapter to each view whose list is non-empty, plus an adapter for a fixed option list. All
 * results are written straight into the activity's fields and views.
 */
package com.hd.vod.vod;

import com.android.volley.Response;
import com.hd.vod.vod.adapter.FilterAdapter;
import com.hd.vod.vod.domain.VodFilter;

import java.util.ArrayList;
import java.util.Arrays;

class VodFilterListener implements Response.Listener {

    /**
     * Shared with the activity: every result of this listener is written into this activity's
     * fields and views rather than returned.
     */
    final VodTypeActivity activity;

    VodFilterListener(VodTypeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Object response) {
        // Volley hands over an untyped Object, so the request must produce a VodFilter or this
        // cast throws ClassCastException.
        VodFilter vodFilter = (VodFilter) response;
        applyFilter(vodFilter);
    }

    /**
     * A null vodFilter does nothing, so the activity's lists and adapters stay as they were.
     */
    public void applyFilter(VodFilter vodFilter) {
        if (vodFilter != null) {
            // The oumeiju and hanguoju URLs reuse the tvplay group, and movie_4k reuses the movie
            // group; a URL matching none of these leaves activity.filters at its previous value.
            if (VodTypeActivity.url.equals("http://api.vod.example/api.php/iptv/vod/?ac=list&class=tvplay")) {
                activity.filters = vodFilter.getTvplay();
            } else if (VodTypeActivity.url.equals("http://api.vod.example/api.php/iptv/vod/?ac=list&class=comic")) {
                activity.filters = vodFilter.getComic();
            } else if (VodTypeActivity.url.equals("http://api.vod.example/api.php/iptv/vod/?ac=list&class=tvshow")) {
                activity.filters = vodFilter.getTvshow();
            } else if (VodTypeActivity.url.equals("http://api.vod.example/api.php/iptv/vod/?ac=list&class=movie")) {
                activity.filters = vodFilter.getMovie();
            } else if (VodTypeActivity.url.equals("http://api.vod.example/api.php/iptv/vod/?ac=list&class=oumeiju")) {
                activity.filters = vodFilter.getTvplay();
            } else if (VodTypeActivity.url.equals("http://api.vod.example/api.php/iptv/vod/?ac=list&class=hanguoju")) {
                activity.filters = vodFilter.getTvplay();
            } else if (VodTypeActivity.url.equals("http://api.vod.example/api.php/iptv/vod/?ac=list&class=movie_4k")) {
                activity.filters = vodFilter.getMovie();
            }
            // The option list is rebuilt on every call with the same two fixed entries,
            // independent of the chosen filter group.
            ArrayList<String> options = new ArrayList<>();
            options.add("搜索");
            options.add("清空筛选");
            if ((activity.category.equals("MOVIE"))||(activity.category.equals("DOCUMENTARY"))||(activity.category.equals("TEACH"))){
                //电影、纪录片、教程：按位置依次取类型、年份、地区
                if (activity.filters.size()>0)
                    activity.typeFilters = Arrays.asList(activity.filters.get(0).getValues());

                if (activity.filters.size()>1)
                    activity.yearFilters = Arrays.asList(activity.filters.get(1).getValues());

                if (activity.filters.size()>2)
                    activity.areaFilters = Arrays.asList(activity.filters.get(2).getValues());

            }else{
                //其他分类：按字段名分配筛选项
                if (activity.filters.size()>0) {
                    // Each entry is routed by its field name rather than its position, e.g.
                    // filters [area, start] give areaFilters from index 0 and yearFilters from
                    // index 1, with the label set to the start-time text; unknown field names are
                    // skipped.
                    String field = activity.filters.get(0).getField();
                    if (field.equals("type")) {
                        activity.typeFilters = Arrays.asList(activity.filters.get(0).getValues());
                    } else if (field.equals("year")) {
                        activity.yearFilters = Arrays.asList(activity.filters.get(0).getValues());
                    } else if (field.equals("area")) {
                        activity.areaFilters = Arrays.asList(activity.filters.get(0).getValues());
                    } else if (field.equals("prop")) {
                        // The prop and start fields have no slot of their own, so they reuse the
                        // year list and relabel it through filterLabel.
                        activity.yearFilters = Arrays.asList(activity.filters.get(0).getValues());
                        activity.filterLabel.setText("动漫版本");
                    } else if (field.equals("start")) {
                        activity.yearFilters = Arrays.asList(activity.filters.get(0).getValues());
                        activity.filterLabel.setText("开播时间");
                    }

                }
                // Index 1 is checked after index 0, so if two entries map to the same slot the
                // later one overwrites the earlier.
                if (activity.filters.size()>1) {
                    String field = activity.filters.get(1).getField();
                    if (field.equals("type")) {
                        activity.typeFilters = Arrays.asList(activity.filters.get(1).getValues());
                    } else if (field.equals("year")) {
                        activity.yearFilters = Arrays.asList(activity.filters.get(1).getValues());
                    } else if (field.equals("area")) {
                        activity.areaFilters = Arrays.asList(activity.filters.get(1).getValues());
                    } else if (field.equals("prop")) {
                        activity.yearFilters = Arrays.asList(activity.filters.get(1).getValues());
                        activity.filterLabel.setText("动漫版本");
                    } else if (field.equals("start")) {
                        activity.yearFilters = Arrays.asList(activity.filters.get(1).getValues());
                        activity.filterLabel.setText("开播时间");
                    }
                }

                // Only the first three entries are read; any entry beyond index 2 is ignored in
                // both branches.
                if (activity.filters.size()>2) {
                    String field = activity.filters.get(2).getField();
                    if (field.equals("type")) {
                        activity.typeFilters = Arrays.asList(activity.filters.get(2).getValues());
                    } else if (field.equals("year")) {
                        activity.yearFilters = Arrays.asList(activity.filters.get(2).getValues());
                    } else if (field.equals("area")) {
                        activity.areaFilters = Arrays.asList(activity.filters.get(2).getValues());
                    } else if (field.equals("prop")) {
                        activity.yearFilters = Arrays.asList(activity.filters.get(2).getValues());
                        activity.filterLabel.setText("动漫版本");
                    } else if (field.equals("start")) {
                        activity.yearFilters = Arrays.asList(activity.filters.get(2).getValues());
                        activity.filterLabel.setText("开播时间");
                    }
                }
            }

            // Adapters are set only for non-empty lists; an empty or missing list leaves that view
            // with whatever adapter it had before.
            if (activity.typeFilters != null && activity.typeFilters.size() > 0) {
                FilterAdapter adapter = new FilterAdapter(activity.context, activity.typeFilters);
                activity.typeView.setAdapter(adapter);
            }
            if (activity.yearFilters != null && activity.yearFilters.size() > 0) {
                FilterAdapter adapter = new FilterAdapter(activity.context, activity.yearFilters);
                activity.yearView.setAdapter(adapter);
            }
            if (activity.areaFilters != null && activity.areaFilters.size() > 0) {
                FilterAdapter adapter = new FilterAdapter(activity.context, activity.areaFilters);
                activity.areaView.setAdapter(adapter);
            }
            // The option view is always reset here, even when no filter list produced an adapter.
            FilterAdapter adapter = new FilterAdapter(activity.context, options);
            activity.optionView.setAdapter(adapter);
        }
    }
}
