/*
 * Lets the user pick a city from a list grouped and sorted by the first pinyin letter of each
 * name, and returns the chosen name to the caller. initConfig registers custom pinyin and initView
 * wires up the adapter and side bar. initViews parses the city JSON string resource, builds
 * CityItem entries, sorts them and hands them to the adapter, so it relies on initView having
 * already created the adapter. Touching a side-bar letter scrolls to the first city in that group.
 * Tapping a city puts its name in the result under "city" and closes the screen.
 */
package com.ralrora.v6.activity.city;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.github.promeg.pinyinhelper.Pinyin;
import com.ralrora.core.base.app.AppBaseCompatActivity;
import com.ralrora.core.net.NetworkManager;
import com.ralrora.v6.R;
import com.ralrora.v6.databinding.TitleSubtitleBinding;
import com.ralrora.v6.databinding.ToolbarSideBarBinding;
import com.ralrora.v6.feedaction.ItemClickListener;
import com.ralrora.v6.style.holder.SingleBindingViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CityActivity extends AppBaseCompatActivity<ToolbarSideBarBinding> {
    /**
     * Kept in the same sorted order as the adapter's copy, because setResultCity indexes this list
     * with adapter positions.
     */
    private List<CityItem> cities;
    private CityAdapter adapter;
    private List<String> cityNames;

    public static void start(AppCompatActivity activity) {
        Intent intent = new Intent(activity, CityActivity.class);
        // 10001 is the request code the calling activity receives in onActivityResult.
        activity.startActivityForResult(intent, 10001);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_city;
    }

    @Override
    public void initConfig() {
        // Registers, through Pinyin, uppercase syllables for two city names, one per character. For
        // example, 重庆市 maps to CHONG, QING, SHI.
        Pinyin.init(Pinyin.newConfig().with(new com.github.promeg.pinyinhelper.PinyinMapDict() {
            @Override
            public Map<String, String[]> mapping() {
                final Map<String, String[]> map = new HashMap<>();
                map.put("重庆市", new String[]{"CHONG", "QING", "SHI"});
                map.put("长沙市", new String[]{"CHANG", "SHA", "SHI"});
                return map;
            }
        }));
    }

    @Override
    public void initView() {
        setSupportActionBar(getBinding().toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        adapter = new CityAdapter();
        adapter.setItemClickListener(this::setResultCity);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        getBinding().list.setLayoutManager(layoutManager);
        getBinding().list.setAdapter(adapter);

        // The side bar reports the touched letter as a string, and only its first char is used.
        getBinding().sideBar.setOnTouchingLetterChangedListener(s -> scrollToLetter(layoutManager, s));
    }

    private void setResultCity(int position) {
        Intent intent = new Intent();
        intent.putExtra("city", cities.get(position).name);
        setResult(Activity.RESULT_OK, intent);
        // Leaves through onBackPressed after setResult, so the caller receives RESULT_OK together
        // with the city name.
        onBackPressed();
    }

    private void scrollToLetter(LinearLayoutManager layoutManager, String s) {
        // positionOfLetter returns -1 when no city has that letter, and then the list stays where
        // it is.
        int position = adapter.positionOfLetter(s.charAt(0));
        if (position != -1) {
            scrollToPosition(layoutManager, position);
        }
    }

    @Override
    public void initViews() {
        String json = getString(R.string.city_json);
        // The resource holds a JSON array of city names, which the shared Gson instance parses
        // into a List<String>.
        cityNames = NetworkManager.getInstance().getGson().fromJson(json, new com.google.gson.reflect.TypeToken<List<String>>() {}.getType());

        cities = buildCityItems(cityNames);
        // Collections.sort is stable, so cities keep their JSON order within each letter group.
        Collections.sort(cities, (o1, o2) -> compareCityItems(o1, o2));
        adapter.addCities(cities);
    }

    /**
     * Orders cities by letter and puts "#" after every A–Z group. For "#" against "B" the result
     * is 1, so B sorts first, and two "#" items compare as equal.
     */
    private static int compareCityItems(CityItem o1, CityItem o2) {
        if ("#".equals(o1.letter) && "#".equals(o2.letter)) {
            return 0;
        } else if ("#".equals(o2.letter)) {
            return 1;
        } else if ("#".equals(o1.letter)) {
            return -1;
        } else {
            return o1.letter.compareTo(o2.letter);
        }
    }

    private List<CityItem> buildCityItems(List<String > names) {
        List<CityItem> cityItems = new ArrayList<>();
        for (String city : names) {
            CityItem cityItem = new CityItem();
            cityItem.name = city;
            // Names starting with 重庆 or 长 are put in group C directly, without going through the
            // per-character lookup below.
            if (city.startsWith("重庆") || city.startsWith("长")) {
                cityItem.letter = "C";
            } else {
                // Takes the first character's pinyin and keeps only its first letter; for example,
                // 北 gives BEI, then B. Anything that is not a single uppercase A–Z falls into the
                // "#" group.
                String letter = Pinyin.toPinyin(city.charAt(0)).substring(0, 1);
                if (letter.matches("[A-Z]")) {
                    cityItem.letter = letter;
                } else {
                    cityItem.letter = "#";
                }
            }
            cityItems.add(cityItem);
        }
        return cityItems;
    }

    private void scrollToPosition(LinearLayoutManager layoutManager, int position) {
        layoutManager.scrollToPosition(position);
    }

    /**
     * Keeps its own copy of the cities, filled by addCities. Each row shows the group letter as
     * its title and the city name as its subtitle.
     */
    class CityAdapter extends RecyclerView.Adapter {
        private ItemClickListener itemClickListener;
        private List<CityItem> cities = new ArrayList<>();

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindCity((CityViewHolder) holder, position);
        }

        @Override
        @NonNull
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return inflateViewHolder(parent, viewType);
        }

        @NonNull
        public CityViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new CityViewHolder(
                (TitleSubtitleBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_city_layout, parent, false));
        }

        public void bindCity(@NonNull CityAdapter.CityViewHolder holder, int position) {
            holder.bind(cities.get(position));
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }

        public int letterAt(int position) {
            return cities.get(position).letter.charAt(0);
        }

        /**
         * Scans for the first item whose upper-cased letter equals the given char, which is the
         * head of the group because the list is sorted. Returns -1 when no item matches.
         */
        public int positionOfLetter(int letter) {
            for (int  i = 0; i < getItemCount(); i++) {
                if (cities.get(i).letter.toUpperCase().charAt(0) == letter) {
                    return i;
                }
            }
            return -1;
        }

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        public void addCities(List<CityItem> cityItems) {
            // Appends to any entries already in the list and then redraws the whole list.
            cities.addAll(cityItems);
            notifyDataSetChanged();
        }

        public class CityViewHolder extends SingleBindingViewHolder<TitleSubtitleBinding> {
            public CityViewHolder(TitleSubtitleBinding binding) {
                super(binding);
            }

            public void bind(CityItem cityItem) {
                binding.subtitle.setText(cityItem.name);
                int i = getAdapterPosition();
                // 只在每个字母分组的第一项显示字母标题
                if (i == CityAdapter.this.positionOfLetter(CityAdapter.this.letterAt(i))) {
                    binding.title.setVisibility(View.VISIBLE);
                    binding.title.setText(cityItem.letter);
                } else {
                    binding.title.setVisibility(View.GONE);
                }
                binding.subtitle.setOnClickListener(this::onItemClick);
            }

            private void onItemClick(View v) {
                if (CityAdapter.this.itemClickListener != null) {
                    // Reports the adapter position, which setResultCity uses as an index into
                    // CityActivity.cities.
                    CityAdapter.this.itemClickListener.onItemClick(getAdapterPosition());
                }
            }
        }
    }
}
