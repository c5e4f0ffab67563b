/*
 * Runs a text search through Retrofit and shows the matching channels and programmes in one
 * RecyclerView. The response is flattened into AbstractData rows in this order: a channels header,
 * the channel rows, a programmes header, then the programme rows. The keyboard's search action and
 * the search button both call doSearch. While a request is running, a progress dialog and a
 * loading animation are shown and the search button is hidden. A response with code 200 refills
 * the shared items list and notifies the adapter; any other code closes the screen. A failed
 * request leaves the screen open.
 */
package com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.commondata.AbstractData;
import com.dravono.onair.tvchannels.tvschedule.tvguide.greecelivetv.datacall.ApiList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import unnamed.AdsHelper;
import unnamed.ApiCredentials;
import unnamed.AppConfig;
import unnamed.BaseActivity;
import unnamed.ChannelInfo;
import unnamed.ProgrammeInfo;
import unnamed.SearchResponse;
import unnamed.SearchResultAdapter;

public class SearchActivity extends BaseActivity{

    public EditText searchInput;
    public ImageView searchButton, backButton;
    public RecyclerView recyclerView;
    public SearchResultAdapter resultAdapter;
    /**
     * This instance is passed to the adapter once and is cleared and refilled in place, never
     * replaced.
     */
    public ArrayList items = new ArrayList<>();
    public ApiList apiList;
    public Call<SearchResponse> call;
    public LottieAnimationView loadingView;

    /**
     * Holds the text of the most recent request, captured when the request is sent.
     */
    public String lastQuery;


    public List<ProgrammeInfo> programmes;
    public List<ChannelInfo> channels;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        loadingView = findViewById(R.id.loading);
        searchInput = findViewById(R.id.edtSearch);
        searchButton = findViewById(R.id.imgSearch);
        backButton = findViewById(R.id.imgBack);
        recyclerView = findViewById(R.id.recycler_view);

        recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        resultAdapter = new SearchResultAdapter( this, getApplicationContext(),items);
        recyclerView.setAdapter(resultAdapter);

        // Only the search action is consumed; other editor actions return false and get their
        // default handling.
        searchInput.setOnEditorActionListener((textView, actionId, keyEvent) -> {
            boolean handled = false;
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch(textView);
                handled = true;
            }
            return handled;
        });

        // The view passed to doSearch is the button here and the text field in the editor
        // listener; either one supplies the window token for hiding the keyboard.
        searchButton.setOnClickListener(this::doSearch);
        backButton.setOnClickListener(v -> onBackPressed());
    }

    public void doSearch(View v) {

        // Only an exactly empty field is rejected, so text made only of spaces is still searched.
        if(searchInput.getText().toString().equals("")){

            Toast.makeText(getApplicationContext(),getString(R.string.common_search_empty_box),Toast.LENGTH_SHORT).show();

        }else{

            // The dialog is local and is captured by the callback, which dismisses it on a
            // response or a non-cancelled failure.
            Dialog progressDialog = AdsHelper.showProgressDialog(SearchActivity.this);

            loadingView.setVisibility(View.VISIBLE);
            searchButton.setVisibility(View.GONE);
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

            lastQuery = searchInput.getText().toString();
            // Each search overwrites call, so onDestroy cancels only the most recent request.
            apiList = AdsHelper.getRetrofit().create(ApiList.class);

            call = apiList.search(ApiCredentials.getToken(), AppConfig.currentChannel.getChannelId(),lastQuery);

            call.enqueue(new Callback<SearchResponse>() {
                @Override
                public void onResponse(Call<SearchResponse> call, Response<SearchResponse> response) {

                    progressDialog.dismiss();

                    loadingView.setVisibility(View.GONE);
                    searchButton.setVisibility(View.VISIBLE);

                    // Any code other than 200 shows a toast and finishes the activity, unlike
                    // onFailure, which keeps the screen open.
                    if (response.code() == 200) {

                        // The list scrolls back to the top before its rows are replaced.
                        recyclerView.scrollToPosition(0);
                        // The body is read without a null check when the code is 200.
                        SearchResponse.SearchResult result = response.body().result;

                        channels = result.channels;
                        programmes = result.programmes;

                        items.clear();

                        AbstractData searchIndicator = new AbstractData();
                        searchIndicator.dataType = AbstractData.type.INDICATOR;
                        searchIndicator.title = getString(R.string.search_result_channels);

                        items.add(searchIndicator);

                        // i keeps counting across both loops. For example, 3 channels get
                        // positions 0 to 2 and the first programme gets 3. Header rows get no
                        // position.
                        int i = 0;
                        for(ChannelInfo channel : channels){

                            AbstractData data = new AbstractData();
                            data.dataType = AbstractData.type.CHANNEL;
                            data.channel = channel;
                            data.position = i;
                            i++;

                            items.add(data);
                        }

                        searchIndicator = new AbstractData();
                        searchIndicator.dataType = AbstractData.type.INDICATOR;
                        searchIndicator.title = getString(R.string.search_result_programmes);

                        items.add(searchIndicator);

                        // positions keep counting on from the channels
                        for(ProgrammeInfo programme : programmes){

                            AbstractData data = new AbstractData();
                            data.dataType = AbstractData.type.PROGRAMME;
                            data.programme = programme;
                            data.position = i;
                            i++;

                            items.add(data);
                        }
                        // A single full refresh runs after all rows are added.
                        resultAdapter.notifyDataSetChanged();
                    }else{
                        Toast.makeText(getApplicationContext(),"Something Went Wrong!",Toast.LENGTH_SHORT).show();
                        finish();
                    }
                }

                @Override
                public void onFailure(Call<SearchResponse> call, Throwable t) {
                    // A request cancelled in onDestroy leaves the closed screen alone.
                    if (call.isCanceled()) {
                        return;
                    }
                    // The UI is restored and a toast shown, but the screen stays open.
                    progressDialog.dismiss();
                    loadingView.setVisibility(View.GONE);
                    searchButton.setVisibility(View.VISIBLE);
                    Toast.makeText(getApplicationContext(),"Something Went Wrong!",Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        // null until the first search
        if (call != null) {
            call.cancel();
        }
        super.onDestroy();
    }
}
