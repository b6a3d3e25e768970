/*
 * Builds the RxJava request chains behind a player's military exploits screen and wraps them in
 * lifecycle-bound requests. A first load produces a list whose entry 0 carries filter options,
 * season grade, selected labels and the most recent match, followed by one entry per match record;
 * friend avatars are then fetched and copied into that entry's friend ranking. loadWithFilter
 * obtains its filter defaults before it asks for data, while loadExploits requests filters, grade
 * and records in parallel using the caller's choices. The Paginator is reset by loadMilitaryData
 * and advanced after a first page that has data, and loadMilitaryDataWithToken reads its page to
 * fetch later record pages.
 */
package com.ralrora.v6.component.military;

import android.app.Application;
import android.arch.lifecycle.AndroidViewModel;
import android.arch.lifecycle.ViewModel;
import android.arch.lifecycle.ViewModelProvider;
import android.arch.lifecycle.Lifecycle;
import android.support.annotation.NonNull;

import com.ralrora.v6.api.RxLifecycleRequestBuilder;
import com.ralrora.v6.api.RxLifecycleRequests;
import com.ralrora.v6.api.bean.AchievementBean;
import com.ralrora.v6.api.bean.BaseCompatResponse;
import com.ralrora.v6.api.bean.BaseResponse;
import com.ralrora.v6.api.bean.FriendAvatarBean;
import com.ralrora.v6.api.bean.FriendRankRecord;
import com.ralrora.v6.api.bean.MilitaryExploitsFilterBean;
import com.ralrora.v6.api.bean.SeasonBean;
import com.ralrora.v6.api.repository.MilitaryTeamRepository;
import com.ralrora.v6.api.utils.Paginator;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class MilitaryContentViewModel extends AndroidViewModel {

    private com.trello.rxlifecycle2.LifecycleProvider<Lifecycle.Event> lifecycleProvider;

    /**
     * Every record-history request, whether first page or later page, asks for 10 records.
     */
    private int pageSize = 10;

    /**
     * Shared by the first-load paths and loadMilitaryDataWithToken, so the next page depends on
     * the most recent loadMilitaryData call.
     */
    private Paginator progressHelper = new Paginator();

    private com.ralrora.v6.api.endpoints.HomeApi apiService;

    private com.ralrora.v6.api.endpoints.MilitaryExploitsApi exploitsApi;

    private MilitaryTeamRepository repository;

    public MilitaryContentViewModel(@NonNull Application application, com.ralrora.v6.api.endpoints.HomeApi apiService,
                                    com.trello.rxlifecycle2.LifecycleProvider<Lifecycle.Event> lifecycleProvider,
                                    MilitaryTeamRepository repository) {
        super(application);
        this.apiService = apiService;
        this.lifecycleProvider = lifecycleProvider;
        this.repository = repository;
        // Created from the NetworkManager singleton rather than passed in, so the Factory cannot
        // replace it.
        exploitsApi = com.ralrora.core.net.NetworkManager.getInstance().createService(com.ralrora.v6.api.endpoints.MilitaryExploitsApi.class);
    }

    //先获取筛选初始值，再按默认条件加载数据
    private Observable<BaseResponse<List<MilitaryData>>> loadWithFilter(String dataSourceUrl, String espyPlayerName) {

        // Runs in sequence: the filter defaults have to arrive first, because their server, mode,
        // match and season values select which grade and records are requested.
        Observable<MilitaryExploitsFilterBean> new_index = exploitsApi.getIndexInit(dataSourceUrl);

        // A single list per call is captured by every later stage; the final stage reads this list
        // rather than the value emitted to it.
        List dataList = new ArrayList<>();

        return new_index.flatMap(indexInfo -> {

                    MilitaryData data = new MilitaryData();

                    data.exploitsFilter = indexInfo;

                    // The defaults fill the selection fields. For example, seasonNameText becomes
                    // headline, seasonName becomes modeName, match becomes pageIndex and mode
                    // becomes sortMode.
                    MilitaryExploitsFilterBean.DefaultsParams defaultsParams = data.exploitsFilter.defaultsParams;

                    data.headline = defaultsParams.seasonNameText;

                    data.modeName = defaultsParams.seasonName;

                    data.pageIndex = defaultsParams.match;

                    data.sortMode = defaultsParams.mode;

                    // The number is turned into a string and compared case-insensitively with each
                    // option id, and the first match supplies the label. For example, server 2
                    // matches the option whose id is "2". If nothing matches, firstHint stays
                    // unset.
                    for (MilitaryExploitsFilterBean.KeyValue keyValue : indexInfo.servers) {

                        if (keyValue.id.equalsIgnoreCase("" + defaultsParams.server)) {

                            data.firstHint = keyValue.name;

                            break;

                        }

                    }

                    for (MilitaryExploitsFilterBean.KeyValue keyValue : indexInfo.matchsModels) {

                        if (keyValue.id.equalsIgnoreCase("" + defaultsParams.match)) {

                            data.seasonName = keyValue.name;

                            break;

                        }

                    }

                    for (MilitaryExploitsFilterBean.KeyValue keyValue : indexInfo.gameModels) {

                        if (keyValue.id.equalsIgnoreCase("" + defaultsParams.mode)) {

                            data.secondHint = keyValue.name;

                            break;

                        }

                    }

                    // zip waits for both the season grade and the first page of records, which is
                    // fetched at index 0, before it builds the list.
                    return Observable.zip(
                                    exploitsApi.getSeasonGrade(
                                            dataSourceUrl,
                                            espyPlayerName,
                                            defaultsParams.server,
                                            defaultsParams.mode,
                                            defaultsParams.match,
                                            defaultsParams.seasonName
                                    ),
                                    exploitsApi.getRecordHistory(
                                            dataSourceUrl,
                                            espyPlayerName,
                                            defaultsParams.server,
                                            defaultsParams.mode,
                                            defaultsParams.match,
                                            defaultsParams.seasonName,
                                            0,
                                            pageSize
                                    ), (seasonResponse, response) -> {

                                        data.season = seasonResponse.data;

                                        // durationValue and the season's core player name are both
                                        // set to dataSourceUrl, and the latter only when a season
                                        // came back.
                                        data.durationValue = dataSourceUrl;

                                        if (data.season != null) {

                                            data.season.core.playerName = dataSourceUrl;

                                        }

                                        // The overview entry is added before any records so that
                                        // it lands at index 0, the header position in the list
                                        // view.
                                        dataList.add(data); // 将搜索玩家的数据第一个添加。

                                        if (response.data != null) {

                                            for (int index = 0; index < response.data.size(); index++) {

                                                AchievementBean bean = response.data.get(index);

                                                MilitaryData achievementData = new MilitaryData();

                                                achievementData.achievement = bean;

                                                // The first record of the page doubles as the
                                                // overview's most recent match, in addition to
                                                // getting its own entry.
                                                if (index == 0) {

                                                    data.recentMatch = bean;

                                                }

                                                dataList.add(achievementData);

                                            }

                                            // The paginator advances only when record data came
                                            // back, so an empty response leaves it at the page set
                                            // by reset.
                                            progressHelper.nextPage();

                                        }

                                        return dataList;

                                    }

                            )
                            .flatMap(militaryList -> {

                                // Collects every friend ranking name, each followed by a comma.
                                // For example, two friends give "a,b,", and no rankings give an
                                // empty string.
                                StringBuilder sb = new StringBuilder();

                                for (MilitaryData md : (List<MilitaryData>) militaryList) {

                                    if (md.season != null && md.season.friendRankRecord != null) {

                                        for (FriendRankRecord.Record r : md.season.friendRankRecord.data) {

                                            sb.append(r.playerName).append(",");

                                        }

                                    }

                                }

                                return exploitsApi.getFriendAvatars(sb.toString());

                            })
                            .flatMap(response -> {

                                BaseResponse baseResponse = new BaseResponse();

                                BaseCompatResponse compatResponse = (BaseCompatResponse) response;

                                // Each returned avatar is matched by case-insensitive name against
                                // the ranking records, and its url is written into every record
                                // that matches.
                                if (compatResponse.data != null) {

                                    for (FriendAvatarBean bean : ((FriendAvatarBean) compatResponse.data).items) {

                                        for (MilitaryData md : (List<MilitaryData>) dataList) {

                                            if (md.season != null && md.season.friendRankRecord != null) {

                                                for (FriendRankRecord.Record r : md.season.friendRankRecord.data) {

                                                    if (r.playerName.equalsIgnoreCase(bean.name)) {

                                                        r.avatar = bean.url;

                                                    }

                                                }
                                            } else {

                                                // The scan of dataList stops at the first entry
                                                // without a season ranking. Record entries never
                                                // carry a season, so only the leading overview entry
                                                // can be updated, and a season-less overview stops
                                                // the scan immediately.
                                                break;

                                            }

                                        }

                                    }

                                }

                                baseResponse.data = dataList;

                                // The assembled response always reports code 0 and carries the
                                // list captured at the start.
                                baseResponse.code = 0;

                                return Observable.<BaseResponse<List<MilitaryData>>>just(baseResponse);

                            });

                }

        );

    }


    private Observable<BaseResponse<List<MilitaryData>>> loadExploits(String dataSourceUrl, String espyPlayerName, int server,
                                                               int match, int modeName, String headline, String seasonName) {

        // All three requests are built up front and zipped, so they run together, and the filter
        // data is used only to look up labels for the caller's chosen values.
        Observable<MilitaryExploitsFilterBean> new_index = exploitsApi.getIndexInit(dataSourceUrl);

        Observable<BaseResponse<SeasonBean>> heroProgress =
                exploitsApi.getSeasonGrade(
                        dataSourceUrl,
                        espyPlayerName,
                        server,
                        modeName,
                        match,
                        seasonName
                );

        Observable<BaseResponse<List<AchievementBean>>> recordHistory = exploitsApi.getRecordHistory(
                dataSourceUrl,
                espyPlayerName,
                server,
                modeName,
                match,
                seasonName,
                0,
                pageSize
        );

        List dataList = new ArrayList<>();

        return Observable
                .zip(new_index, heroProgress, recordHistory, (indexInfo, response, response2) -> {

                    MilitaryData data = new MilitaryData();

                    data.exploitsFilter = indexInfo;

                    data.season = response.data;

                    data.durationValue = dataSourceUrl;

                    if (data.season != null) {

                        data.season.core.playerName = dataSourceUrl;

                    }

                    // Here the caller's arguments fill the fields that loadWithFilter takes from
                    // the defaults. modeName receives the seasonName string, sortMode receives the
                    // int modeName, and headline is passed through unchanged.
                    data.modeName = seasonName;

                    data.headline = headline;

                    data.pageIndex = match;

                    data.sortMode = modeName;

                    // Uses the same first-match, case-insensitive id lookup as loadWithFilter,
                    // with String.valueOf giving the same text as the "" + form.
                    for (MilitaryExploitsFilterBean.KeyValue keyValue : indexInfo.servers) {

                        if (keyValue.id.equalsIgnoreCase(String.valueOf(server))) {

                            data.firstHint = keyValue.name;

                            break;

                        }

                    }

                    for (MilitaryExploitsFilterBean.KeyValue keyValue : indexInfo.matchsModels) {

                        if (keyValue.id.equalsIgnoreCase(String.valueOf(match))) {

                            data.seasonName = keyValue.name;

                            break;

                        }

                    }

                    for (MilitaryExploitsFilterBean.KeyValue keyValue : indexInfo.gameModels) {

                        if (keyValue.id.equalsIgnoreCase(String.valueOf(modeName))) {

                            data.secondHint = keyValue.name;

                            break;

                        }

                    }

                    dataList.add(data); // 将搜索玩家的数据第一个添加。

                    if (response2.data != null) {

                        for (int index = 0; index < response2.data.size(); index++) {

                            AchievementBean bean = response2.data.get(index);

                            MilitaryData achievementData = new MilitaryData();

                            achievementData.achievement = bean;

                            if (index == 0) {

                                data.recentMatch = bean;

                            }

                            dataList.add(achievementData);

                        }

                        // As in loadWithFilter, the paginator advances only when the first page of
                        // records is present.
                        progressHelper.nextPage();

                    }

                    return dataList;

                })
                .flatMap(friendAvatars -> {

                    StringBuilder sb = new StringBuilder();

                    for (MilitaryData md : (List<MilitaryData>) friendAvatars) {

                        if (md.season != null && md.season.friendRankRecord != null) {

                            for (FriendRankRecord.Record r : md.season.friendRankRecord.data) {

                                sb.append(r.playerName).append(",");

                            }

                        }

                    }

                    // The comma-joined name list is sent in a single avatar request.
                    return exploitsApi.getFriendAvatars(sb.toString());

                })

                .flatMap((response) -> {

                    BaseResponse baseResponse = new BaseResponse();

                    BaseCompatResponse compatResponse = (BaseCompatResponse) response;

                    if (compatResponse.data != null) {

                        for (FriendAvatarBean bean : ((FriendAvatarBean) compatResponse.data).items) {

                            for (MilitaryData md : (List<MilitaryData>) dataList) { // 在这个用户的榜单和排位

                                if (md.season != null && md.season.friendRankRecord != null) {

                                    for (FriendRankRecord.Record r : md.season.friendRankRecord.data) {

                                        if (r.playerName.equalsIgnoreCase(bean.name)) {

                                            r.avatar = bean.url;

                                        }

                                    }
                                } else {

                                    // The same early stop applies here: matching ends at the first
                                    // entry that has no season ranking.
                                    break;

                                }

                            }

                        }

                    }

                    baseResponse.data = dataList;

                    baseResponse.code = 0;

                    return Observable.<BaseResponse<List<MilitaryData>>>just(baseResponse);

                });

    }

    /**
     * 按照服务器、游戏模式、赛季信息加载玩家的
     */
    public RxLifecycleRequestBuilder<List<MilitaryData>> loadMilitaryData(String espyPlayerName, String dataSourceUrl, int server,
                                                                          int match, int modeName, String headline, String seasonName,
                                                                          boolean isInit
    ) {

        // The reset happens before either chain is built, so the first page of a new query starts
        // from a fresh paginator.
        progressHelper.reset(); // 重置分页工具

        // isInit picks the chain that uses the server's default filters; otherwise the explicit
        // server, match, mode and season values are used. espyPlayerName goes first and
        // dataSourceUrl second into either method.
        return RxLifecycleRequests.newRxLifecycleRequest(
                isInit ? loadWithFilter(espyPlayerName, dataSourceUrl) : loadExploits(espyPlayerName, dataSourceUrl, server, match, modeName, headline, seasonName),
                lifecycleProvider
        );

    }

    /**
     * 根据服务器 游戏模式 加载下一页数据
     */
    public RxLifecycleRequestBuilder<List<MilitaryData>> loadMilitaryDataWithToken(String espyToken, String dataSourceUrl, int server,
                                                                                   int match, int modeName, String heroId) {

        // getPage is read while the request is being built, not when it is subscribed. Calling
        // this before the first load has advanced the paginator therefore requests whatever page
        // reset left behind.
        return RxLifecycleRequests.newRxLifecycleRequest(
                progressHelper.paginate(loadPage(espyToken, dataSourceUrl, server, match, modeName, heroId, progressHelper.getPage())),
                lifecycleProvider
        );

    }

    /**
     * 根据服务器 游戏模式 以及当前的页数获取分页数据
     */
    private Observable<BaseResponse<List<MilitaryData>>> loadPage(String espyToken, String dataSourceUrl, int server,
                                                           int match, int modeName, String heroId, int page) {

        // The page number becomes a zero-based index. For example, page 2 requests index 1 with
        // pageSize 10, after the first load has requested index 0.
        return mapAchievementResponse(
                exploitsApi.getRecordHistory(
                        espyToken,
                        dataSourceUrl,
                        server,
                        modeName,
                        match,
                        heroId,
                        page - 1,
                        pageSize
                )
        );

    }

    /**
     * map 分页数据
     */
    private Observable<BaseResponse<List<MilitaryData>>> mapAchievementResponse(Observable<BaseResponse<List<AchievementBean>>> source) {
        return source.flatMap(response -> {
            List newDataList = new ArrayList();
            BaseResponse newBaseResponse = new BaseResponse();
            // Each record is wrapped in its own MilitaryData, and no overview entry is added, so
            // the list fits appendData.
            for (AchievementBean gameUser : response.data) {
                MilitaryData data = new MilitaryData();
                data.achievement = gameUser;
                newDataList.add(data);
            }
            newBaseResponse.data = newDataList;
            // Unlike the first-load chains, the server's own code is passed through.
            newBaseResponse.code = response.code;
            return Observable.<BaseResponse<List<MilitaryData>>>just(newBaseResponse);
        });
    }

    /**
     * Holds the constructor dependencies so that ViewModelProvider can create the view model with
     * them.
     */
    public static class Factory extends ViewModelProvider.NewInstanceFactory {

        @NonNull
        private Application app;

        @NonNull
        private com.ralrora.v6.api.endpoints.HomeApi apiService;

        @NonNull
        private com.trello.rxlifecycle2.LifecycleProvider<Lifecycle.Event> lifecycleProvider;

        @NonNull
        private MilitaryTeamRepository repository;


        public Factory(@NonNull Application application, @NonNull com.ralrora.v6.api.endpoints.HomeApi apiService,
                       @NonNull com.trello.rxlifecycle2.LifecycleProvider<Lifecycle.Event> lifecycleProvider,
                       @NonNull MilitaryTeamRepository repository) {

            this.app = application;
            this.apiService = apiService;
            this.lifecycleProvider = lifecycleProvider;
            this.repository = repository;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            // The requested class is ignored: a MilitaryContentViewModel is always built and cast
            // to T.
            return (T) new MilitaryContentViewModel(app, apiService, lifecycleProvider, repository);
        }


    }

}
