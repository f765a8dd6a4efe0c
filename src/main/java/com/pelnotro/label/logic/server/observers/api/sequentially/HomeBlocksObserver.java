/*
 * Builds all data for the home page from a HomePageStructure in two stages. First it filters the
 * structure's blocks against the organization's feature flags. Then it runs ten per-block
 * requests, split into two zips of five, and merges their halves into one HomeBlocksData. Each
 * request calls the API only if the filtered block list contains its block type; otherwise it
 * emits an empty list object. Every request also turns its own errors into an empty object, so one
 * failing section leaves the others intact and the zips still complete with a value from every
 * source.
 */
package com.pelnotro.label.logic.server.observers.api.sequentially;

import com.telranor.sdk.model.AssetList;
import com.telranor.sdk.model.ComCardsList;
import com.telranor.sdk.model.EventList;
import com.telranor.sdk.model.HomePageStructure;
import com.telranor.sdk.model.HomePageStructureBlock;
import com.telranor.sdk.model.LatestVideosList;
import com.telranor.sdk.model.NewsPostsList;
import com.telranor.sdk.model.PartnerList;
import com.telranor.sdk.model.Post;
import com.telranor.sdk.model.PostsList;
import com.telranor.sdk.model.Reward;
import com.telranor.sdk.model.RewardList;
import com.telranor.sdk.model.ShopProductList;
import com.pelnotro.label.config.internal.EventStatus;
import com.pelnotro.label.config.internal.HomeBlockType;
import com.pelnotro.label.global.GlobalOrganization;
import com.pelnotro.label.logic.models.HomeBlocksData;
import com.pelnotro.label.logic.server.observers.BaseObs;
import com.pelnotro.label.logic.server.observers.BaseObsParams;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;
import io.reactivex.rxjava3.core.ObservableOnSubscribe;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.functions.BiFunction;
import io.reactivex.rxjava3.functions.Function;
import io.reactivex.rxjava3.functions.Function5;

import java.util.ArrayList;
import java.util.List;

/**
 * Get all data related to each type of block
 */
public class HomeBlocksObserver extends BaseObs<HomeBlocksData> {

    /**
     * A null structure yields an empty block list, so every request is skipped and the callback
     * receives HomeBlocksData with all ten lists empty.
     */
    public HomeBlocksObserver(HomePageStructure structure, BaseObsCallback<HomeBlocksData> callback) {
        super(new BaseObsParams.Builder<>(getObservable(structure)).build(), callback);
    }

    private static Observable<HomeBlocksData> getObservable(final HomePageStructure structure) {
        // The filtered block list is emitted once, and flatMap builds both zips from it. As a
        // result, every per-block request sees the same filtered list.
        return getBlocksObservable(structure)
                .flatMap(new Function<List<HomePageStructureBlock>, ObservableSource<HomeBlocksData>>() {
                    @Override
                    public ObservableSource<HomeBlocksData> apply(final List<HomePageStructureBlock> blocks) throws Exception {
                        // Each part fills only its own five fields and leaves the rest empty. The
                        // merge below takes news, posts, partners, videos and photos from part1,
                        // and rewards, cards, products, events and results from part2.
                        return Observable.zip(getPartOne(blocks), getPartTwo(blocks), new BiFunction<HomeBlocksData, HomeBlocksData, HomeBlocksData>() {
                            @Override
                            public HomeBlocksData apply(HomeBlocksData part1, HomeBlocksData part2) {
                                return new HomeBlocksData(part1.getNews(),
                                        part1.getPosts(),
                                        part1.getPartners(),
                                        part1.getVideos(),
                                        part1.getPhotos(),
                                        part2.getRewards(),
                                        part2.getComCards(),
                                        part2.getProducts(),
                                        part2.getEvents(),
                                        part2.getLastResults());
                            }
                        });
                    }
                });
    }

    /**
     * Get the blocks of the home page structure
     */
    private static Observable<List<HomePageStructureBlock>> getBlocksObservable(final HomePageStructure structure) {
        // Drops blocks of the seven flag-controlled types whose flag is off on GlobalOrganization,
        // and keeps every other block.
        return Observable.create(new ObservableOnSubscribe<List<HomePageStructureBlock>>() {
            @Override
            public void subscribe(ObservableEmitter<List<HomePageStructureBlock>> emitter) throws Exception {
                List<HomePageStructureBlock> result = new ArrayList<>();

                // With no structure, the empty list is emitted directly.
                if (structure != null) {
                    // Any exception thrown in this loop, such as a block with a null type, skips
                    // the filtering. onErrorReturn below then emits the structure's unfiltered
                    // blocks instead.
                    for (HomePageStructureBlock block : structure.getBlocks()) {

                        // A block of a known type whose flag is off fails its own branch. It also
                        // fails the final branch, because its type is in that list. For example, a
                        // news block with news disabled matches nothing and is dropped.
                        if (block.getType().equals(HomeBlockType.BLOCK_NEWS.getType()) && GlobalOrganization.getInstance().isNewsEnable()) {
                            result.add(block);
                        } else if (block.getType().equals(HomeBlockType.BLOCK_PARTNERS.getType()) && GlobalOrganization.getInstance().isPartnersEnable()) {
                            result.add(block);
                        } else if (block.getType().equals(HomeBlockType.BLOCK_VIDEOS.getType()) && GlobalOrganization.getInstance().isVideosEnable()) {
                            result.add(block);
                        } else if (block.getType().equals(HomeBlockType.BLOCK_PHOTOS.getType()) && GlobalOrganization.getInstance().isPhotoEnable()) {
                            result.add(block);
                        } else if (block.getType().equals(HomeBlockType.BLOCK_REWARDS.getType()) && GlobalOrganization.getInstance().isRewardsEnable()) {
                            result.add(block);
                        } else if (block.getType().equals(HomeBlockType.BLOCK_COM_CARDS.getType()) && GlobalOrganization.getInstance().isComCardsEnable()) {
                            result.add(block);
                        }
                        else if (block.getType().equals(HomeBlockType.BLOCK_STORE.getType()) && GlobalOrganization.getInstance().isStoreEnable()) {
                            result.add(block);
                        } else if (java.util.stream.Stream.of(HomeBlockType.BLOCK_NEWS, HomeBlockType.BLOCK_PARTNERS, HomeBlockType.BLOCK_VIDEOS, HomeBlockType.BLOCK_PHOTOS, HomeBlockType.BLOCK_REWARDS, HomeBlockType.BLOCK_COM_CARDS, HomeBlockType.BLOCK_STORE).noneMatch(t -> t.getType().equals(block.getType()))) {
                            result.add(block);
                        }

                    }
                }

                // Emits exactly one list, which is the single emission that flatMap expands.
                emitter.onNext(result);
            }
        }).onErrorReturn(new Function<Throwable, List<HomePageStructureBlock>>() {
            @Override
            public List<HomePageStructureBlock> apply(Throwable throwable) throws Exception {
                // The fallback skips all flag filtering, so disabled sections may still be
                // requested.
                return structure != null ? structure.getBlocks() : new ArrayList<HomePageStructureBlock>();
            }
        });
    }

    /**
     * Combines the five first-half sources. Because each source has its own onErrorReturn, zip
     * never fails on their account and always gets one value from each.
     */
    private static Observable<HomeBlocksData> getPartOne(List<HomePageStructureBlock> blocks) {
        return Observable.zip(getNewsObservable(blocks),
                getPostsObservable(blocks),
                getPartnersObservable(blocks),
                getVideosObservable(blocks),
                getAssetsObservable(blocks),
                new Function5<NewsPostsList, PostsList, PartnerList, LatestVideosList, AssetList, HomeBlocksData>() {
                    @Override
                    public HomeBlocksData apply(NewsPostsList news,
                                                PostsList posts,
                                                PartnerList partners,
                                                LatestVideosList videos,
                                                AssetList assets) {

                        HomeBlocksData data;
                        // A null response or null items become empty lists. The five second-half
                        // fields stay empty, to be replaced during the merge in getObservable.
                        data = new HomeBlocksData(
                                news != null && news.getItems() != null ? news.getItems() : new ArrayList<>(),
                                posts != null && posts.getItems() != null ? posts.getItems() : new ArrayList<>(),
                                partners != null && partners.getItems() != null ? partners.getItems() : new ArrayList<>(),
                                videos != null && videos.getItems() != null ? videos.getItems() : new ArrayList<>(),
                                assets != null && assets.getItems() != null ? assets.getItems() : new ArrayList<>(),
                                new ArrayList<>(),
                                new ArrayList<>(),
                                new ArrayList<>(),
                                new ArrayList<>(),
                                new ArrayList<>());
                        return data;
                    }
                }
        );
    }

    /**
     * Combines the five second-half sources. Future events and finished results share the type
     * EventList and are told apart only by their argument position.
     */
    private static Observable<HomeBlocksData> getPartTwo(List<HomePageStructureBlock> blocks) {
        return Observable.zip(getRewardsObservable(blocks),
                getComCardsObservable(blocks),
                getShopObservable(blocks),
                getEventsObservable(blocks),
                getLastResultObservable(blocks),
                new Function5<RewardList, ComCardsList, ShopProductList, EventList, EventList, HomeBlocksData>() {
                    @Override
                    public HomeBlocksData apply(RewardList rewards,
                                                ComCardsList cards,
                                                ShopProductList products,
                                                EventList events,
                                                EventList results) {

                        HomeBlocksData data;
                        // Mirrors getPartOne: the first five fields are left empty, and each
                        // fetched list is null-checked before use.
                        data = new HomeBlocksData(
                                new ArrayList<>(),
                                new ArrayList<>(),
                                new ArrayList<>(),
                                new ArrayList<>(),
                                new ArrayList<>(),
                                rewards != null && rewards.getItems() != null ? rewards.getItems() : new ArrayList<>(),
                                cards != null && cards.getItems() != null ? cards.getItems() : new ArrayList<>(),
                                products != null && products.getItems() != null ? products.getItems() : new ArrayList<>(),
                                events != null && events.getItems() != null ? events.getItems() : new ArrayList<>(),
                                results != null && results.getItems() != null ? results.getItems() : new ArrayList<>());
                        return data;
                    }
                }
        );
    }

    /**
     * Get NEWS data depending on news flag on server
     */
    private static Observable<NewsPostsList> getNewsObservable(final List<HomePageStructureBlock> blocks) {
        return Observable.create(new ObservableOnSubscribe<NewsPostsList>() {
            @Override
            public void subscribe(ObservableEmitter<NewsPostsList> emitter) throws Exception {
                NewsPostsList result;

                // A block of a type absent from the filtered list, or filtered out by its flag,
                // means no request is sent.
                if (isAvailable(blocks, HomeBlockType.BLOCK_NEWS.getType())) {
                    result = getBfanApiService().newsPostsGet(getOrganizationId(), String.valueOf(4),
                            "home", String.valueOf(0), getLocale(), getBusinessType(), getSegments(), "", "",
                            getAppInfo());
                } else {
                    result = new NewsPostsList();
                }

                emitter.onNext(result);
            }
        }).onErrorReturn(new Function<Throwable, NewsPostsList>() {
            @Override
            public NewsPostsList apply(Throwable throwable) throws Exception {
                // On any failure the news section falls back to an empty NewsPostsList.
                // getPartOne's null checks turn it into a list whether its items are null or
                // empty.
                return new NewsPostsList();
            }
        });
    }

    /**
     * Get POSTS data depending on posts flag on server
     */
    private static Observable<PostsList> getPostsObservable(final List<HomePageStructureBlock> blocks) {
        return Observable.create(new ObservableOnSubscribe<PostsList>() {
            @Override
            public void subscribe(ObservableEmitter<PostsList> emitter) throws Exception {

                PostsList result;

                // Posts are gated on the socials block type, which the filter keeps without any
                // flag. The response is then passed through getPreparedPostsData before emission.
                if (isAvailable(blocks, HomeBlockType.BLOCK_SOCIALS.getType())) {
                    result = getPreparedPostsData(getBfanApiService().socialPostsGet(String.valueOf(50), String.valueOf(0),
                            "", "", "twitter", getBusinessType(), getOrganizationId(), "", "", "", getAppInfo()));
                } else {
                    result = new PostsList();
                }

                emitter.onNext(result);
            }
        }).onErrorReturn(new Function<Throwable, PostsList>() {
            @Override
            public PostsList apply(Throwable throwable) throws Exception {
                // An empty PostsList is emitted on error, so the other sections of part one still
                // load.
                return new PostsList();
            }
        });
    }

    /**
     * Get PARTNERS data depending on partners flag on server
     */
    private static Observable<PartnerList> getPartnersObservable(final List<HomePageStructureBlock> blocks) {
        return Observable.create(new ObservableOnSubscribe<PartnerList>() {
            @Override
            public void subscribe(ObservableEmitter<PartnerList> emitter) throws Exception {
                PartnerList result;

                if (isAvailable(blocks, HomeBlockType.BLOCK_PARTNERS.getType())) {
                    // Partners are requested only when the partners block survived the filter,
                    // which requires isPartnersEnable.
                    result = getBfanApiService().partnersOrgIdGet(getOrganizationId(), "",
                            getBusinessType(), String.valueOf(true), String.valueOf(false), getAppInfo());
                } else {
                    result = new PartnerList();
                }

                emitter.onNext(result);
            }
        }).onErrorReturn(new Function<Throwable, PartnerList>() {
            @Override
            public PartnerList apply(Throwable throwable) throws Exception {
                return new PartnerList();
            }
        });
    }

    /**
     * Get VIDEOS data depending on videos flag on server
     */
    private static Observable<LatestVideosList> getVideosObservable(final List<HomePageStructureBlock> blocks) {
        return Observable.create(new ObservableOnSubscribe<LatestVideosList>() {
            @Override
            public void subscribe(ObservableEmitter<LatestVideosList> emitter) throws Exception {
                LatestVideosList result;

                if (isAvailable(blocks, HomeBlockType.BLOCK_VIDEOS.getType())) {
                    // Videos are requested only when the videos block survived the filter, which
                    // requires isVideosEnable.
                    result = getBfanApiService().latestVideosGet(getOrganizationId(), getSegments(),
                            String.valueOf(5), "", getAppInfo());;
                } else {
                    result = new LatestVideosList();
                }

                emitter.onNext(result);
            }
        }).onErrorReturn(new Function<Throwable, LatestVideosList>() {
            @Override
            public LatestVideosList apply(Throwable throwable) throws Exception {
                return new LatestVideosList();
            }
        });
    }

    /**
     * Get PHOTOS data depending on photos flag on server
     */
    private static Observable<AssetList> getAssetsObservable(final List<HomePageStructureBlock> blocks) {
        return Observable.create(new ObservableOnSubscribe<AssetList>() {
            @Override
            public void subscribe(ObservableEmitter<AssetList> emitter) throws Exception {
                AssetList result;

                if (isAvailable(blocks, HomeBlockType.BLOCK_PHOTOS.getType())) {
                    // Photos come from the assets endpoint. Unlike most of the other requests,
                    // this one also sends the identity id.
                    result = getBfanApiService().assetsGet(getIdentityId(), "", String.valueOf(4),
                            "image", String.valueOf(0), "admin", getSegments(), getOrganizationId(),
                            "", getAppInfo());
                } else {
                    result = new AssetList();
                }

                emitter.onNext(result);
            }
        }).onErrorReturn(new Function<Throwable, AssetList>() {
            @Override
            public AssetList apply(Throwable throwable) throws Exception {
                return new AssetList();
            }
        });
    }

    /**
     * Get REWARDS data depending on rewards flag on server
     */
    private static Observable<RewardList> getRewardsObservable(final List<HomePageStructureBlock> blocks) {
        return Observable.create(new ObservableOnSubscribe<RewardList>() {
            @Override
            public void subscribe(ObservableEmitter<RewardList> emitter) throws Exception {

                RewardList result;

                if (isAvailable(blocks, HomeBlockType.BLOCK_REWARDS.getType())) {
                    // The rewards response is reduced by getPreparedRewardsData before being
                    // emitted. As a result, only rewards marked for the homepage reach
                    // HomeBlocksData.
                    result = getPreparedRewardsData(getBfanApiService().rewardsGet(getOrganizationId(), getBusinessType(),
                            getSegments(), "", getAppInfo()));
                } else {
                    result = new RewardList();
                }
                emitter.onNext(result);
            }
        }).onErrorReturn(new Function<Throwable, RewardList>() {
            @Override
            public RewardList apply(Throwable throwable) throws Exception {
                return new RewardList();
            }
        });
    }

    /**
     * Get COM CARDS data depending on cards flag on server
     */
    private static Observable<ComCardsList> getComCardsObservable(final List<HomePageStructureBlock> blocks) {
        return Observable.create(new ObservableOnSubscribe<ComCardsList>() {
            @Override
            public void subscribe(ObservableEmitter<ComCardsList> emitter) throws Exception {

                ComCardsList result;

                if (isAvailable(blocks, HomeBlockType.BLOCK_COM_CARDS.getType())) {
                    // Communication cards are requested only when the block survived the filter,
                    // which requires isComCardsEnable.
                    result = getBfanApiService().comCardsGet(getOrganizationId(), String.valueOf(false), getBusinessType(),
                            getSegments(), "10", "0", getAppInfo());
                } else {
                    result = new ComCardsList();
                }
                emitter.onNext(result);
            }
        }).onErrorReturn(new Function<Throwable, ComCardsList>() {
            @Override
            public ComCardsList apply(Throwable throwable) throws Exception {
                return new ComCardsList();
            }
        });
    }

    /**
     * Get SHOP data depending on store flag on server
     */
    private static Observable<ShopProductList> getShopObservable(final List<HomePageStructureBlock> blocks) {
        return Observable.create(new ObservableOnSubscribe<ShopProductList>() {
            @Override
            public void subscribe(ObservableEmitter<ShopProductList> emitter) throws Exception {

                ShopProductList result;

                if (isAvailable(blocks, HomeBlockType.BLOCK_STORE.getType())) {
                    // The shop request is gated on the store block type and the isStoreEnable
                    // flag.
                    result = getBfanApiService().shopProductsOrgIdGet(getOrganizationId(), getBusinessType(),
                            String.valueOf(true), getAppInfo());
                } else {
                    result = new ShopProductList();
                }

                emitter.onNext(result);
            }
        }).onErrorReturn(new Function<Throwable, ShopProductList>() {
            @Override
            public ShopProductList apply(Throwable throwable) throws Exception {
                return new ShopProductList();
            }
        });
    }

    /**
     * Get NEXT MATCHES data depending on matches flag on server
     */
    private static Observable<EventList> getEventsObservable(final List<HomePageStructureBlock> blocks) {
        return Observable.create(new ObservableOnSubscribe<EventList>() {
            @Override
            public void subscribe(ObservableEmitter<EventList> emitter) throws Exception {

                EventList result;

                if (isAvailable(blocks, HomeBlockType.BLOCK_NEXT_MATCHES.getType())) {
                    // Requests events with the FUTURE_EVENTS status. This is the same call as
                    // getLastResultObservable except for that status value.
                    result = getBfanApiService().eventsGet(getIdentityId(),
                            String.valueOf(5), String.valueOf(0), "", getLocale(),
                            getBusinessType(), EventStatus.FUTURE_EVENTS.getType(),
                            getSegments(), getOrganizationId(), "", "", "false", "true", "", getAppInfo());
                } else {
                    result = new EventList();
                }

                emitter.onNext(result);
            }
        }).onErrorReturn(new Function<Throwable, EventList>() {
            @Override
            public EventList apply(Throwable throwable) throws Exception {
                return new EventList();
            }
        });
    }

    /**
     * Get LAST RESULTS data depending on results flag on server
     */
    private static Observable<EventList> getLastResultObservable(final List<HomePageStructureBlock> blocks) {
        return Observable.create(new ObservableOnSubscribe<EventList>() {
            @Override
            public void subscribe(ObservableEmitter<EventList> emitter) throws Exception {

                EventList result;

                if (isAvailable(blocks, HomeBlockType.BLOCK_LAST_RESULTS.getType())) {
                    // Requests events with the FINISHED_EVENTS status. The result fills the
                    // last-results field of part two.
                    result = getBfanApiService().eventsGet(getIdentityId(), String.valueOf(5),
                            String.valueOf(0), "", getLocale(), getBusinessType(),
                            EventStatus.FINISHED_EVENTS.getType(), getSegments(), getOrganizationId(),
                            "", "", "false", "true", "", getAppInfo());
                } else {
                    result = new EventList();
                }

                emitter.onNext(result);
            }
        }).onErrorReturn(new Function<Throwable, EventList>() {
            @Override
            public EventList apply(Throwable throwable) throws Exception {
                return new EventList();
            }
        });
    }

    /**
     * Check that block available on server or not
     */
    private static boolean isAvailable(List<HomePageStructureBlock> blocks, String type) {
        // Does a linear scan with exact string equality, and returns false for a null list. A
        // block with a null type throws here; since this runs inside a subscribe, the caller's
        // onErrorReturn turns that into an empty section.
        if (blocks != null) {
            for (HomePageStructureBlock block : blocks) {
                if (block.getType().equals(type)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Keep only posts that have attachments
     */
    private static PostsList getPreparedPostsData(PostsList data) {

        // Always returns a new PostsList, never null. For example, three posts with two
        // attachments, null attachments and an empty attachment list keep only the first.
        List<Post> newPosts = new ArrayList<>();

        if (data != null && data.getItems() != null && !data.getItems().isEmpty()) {
            for (Post post : data.getItems()) {
                if (post.getAttachments() != null && post.getAttachments().size() > 0)
                    newPosts.add(post);
            }
        }

        PostsList tmp = new PostsList();
        tmp.setItems(newPosts);

        return tmp;
    }

    /**
     * Keep only rewards marked for homepage display
     */
    private static RewardList getPreparedRewardsData(RewardList rewards) {

        // Always returns a new RewardList. Rewards without details are dropped before their
        // homepage flag is read.
        List<Reward> newRewards = new ArrayList<>();

        if (rewards != null && rewards.getItems() != null) {
            for (Reward reward : rewards.getItems()) {
                if (reward.getDetails() != null && reward.getDetails().getHomepageDisplay())
                    newRewards.add(reward);
            }
        }

        RewardList tmp = new RewardList();
        tmp.setItems(newRewards);

        return tmp;
    }
}
