/*
 * Holds the app's ad positions in static lists, one per placement code, and picks one position at
 * random for each ad request. deal fills the lists from a map keyed by code and tags each position
 * with that code; selectAd groups a list by network, draws a network weighted by ratio and then a
 * position weighted by type_ratio, both through selectIndexBy. init initialises the Google Mobile
 * Ads SDK with a listener that logs each adapter's status, and initAnim gives ad activities a
 * random slide-in transition. showAd(false) turns every selectAd result into null.
 */
package com.common.ads.ad;

import android.app.Activity;
import android.content.Context;
import android.os.RemoteException;
import android.util.Log;

import c.j.b.c.e.a.m9;
import c.j.b.c.e.a.n9;
import c.j.b.c.e.a.p9;

import com.common.ads.Position;
import com.common.ads.Positions;
import com.common.ads.R;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.zzbex;
import com.google.android.gms.internal.ads.zzbhv;
import com.google.android.gms.internal.ads.zzbip;
import com.google.android.gms.internal.ads.zzbjn;
import com.google.android.gms.internal.ads.zzbva;
import com.google.android.gms.internal.ads.zzbve;
import com.google.android.gms.internal.ads.zzcgl;
import com.google.android.gms.internal.ads.zzcgs;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IndexedValue;
import kotlin.jvm.internal.Intrinsics;
import kotlin.random.Random;
import kotlin.random.RandomKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

public final class Ad {
    /**
     * Single instance; all state is in static fields, so every user of INSTANCE shares the same
     * lists and switch.
     */
    public static final Ad INSTANCE = new Ad();
    /**
     * Placement lists stay null until deal or their setter runs; selectAd returns null for a null
     * list.
     */
    private static List<Position> interAdClick;
    public static List<Position> interVpnAd;
    public static List<Position> nativeAd;
    private static List<Position> nativeMineAd;
    public static List<Position> nativeOther;
    private static List<Position> nativeSettingSuccessAd;
    public static List<Position> nativeVpnAd;
    private static List<Position> openAds;
    public static List<Position> rewardAdSettingCharging;
    public static List<Position> rewardAdSettingWallpaper;
    /**
     * Global switch read by selectAd; starts true.
     */
    private static boolean showAd = true;

    private Ad() {
    }

    /**
     * Listener for init: for each adapter key in the status map it logs, under tag Admob, the
     * values of a() and b(), or null when the map holds no status for that key.
     */
    private static final void logInitializationResult(InitializationStatus status) {
        Map adapterStatuses = status.a();
        Iterator keyIterator = adapterStatuses.keySet().iterator();

        while(keyIterator.hasNext()) {
            String key = (String)keyIterator.next();
            AdapterStatus adapterStatus = (AdapterStatus)adapterStatuses.get(key);
            Log.d("Admob", "Key: " + key + ", desc: " + (adapterStatus == null ? null : adapterStatus.a()) + ", latency: " + (adapterStatus == null ? null : adapterStatus.b()));
        }

    }

    // picks an index at random, each index weighted by its value
    private final int selectIndexBy(List<Integer> weights) {
        // Sum the weights; the random point is then drawn from 0 until that total.
        int point = 0;
        for (Integer weight : weights) {
            point += weight;
        }
        IntRange range = RangesKt.until(0, point);
        // An empty list or a total of 0 makes the range empty, so nextInt throws
        // IllegalArgumentException, rethrown here as NoSuchElementException.
        try {
            point = RandomKt.nextInt(Random.Default, range);
        } catch (IllegalArgumentException exception) {
            throw new NoSuchElementException(exception.getMessage());
        }

        Iterable indexedWeights = CollectionsKt.withIndex(weights);
        Iterator indexedIterator = indexedWeights.iterator();

        // Subtract each weight from the point until the point falls inside one. Example: weights
        // [2, 3], total 5; point 3 skips index 0 (3 >= 2, point becomes 1) and returns index 1
        // since 1 < 3, so index 0 wins with chance 2/5.
        while(indexedIterator.hasNext()) {
            IndexedValue indexed = (IndexedValue)indexedIterator.next();
            int index = indexed.getIndex();
            int weight = (Integer)indexed.getValue();
            if (point < weight) {
                return index;
            }

            point -= weight;
        }

        // With non-negative weights the point is below the total, so the loop returns before
        // reaching this line.
        return 0;
    }

    /**
     * Replaces all ten placement lists from pos, overwriting earlier values, so a code missing
     * from a later map clears that placement.
     */
    public static void deal(Map<String, Positions> pos) {
        Intrinsics.checkNotNullParameter(pos, "pos");
        // Each block below does the same for one code: look up the group, use an empty list when
        // the key is missing or its list is null, stamp every position's placementId with the
        // code, then store the list as returned. After deal no placement field is null.
        Positions openPositions = pos.get("700805");
        List openList = openPositions == null ? null : openPositions.getPosition();
        if (openList == null) {
            openList = Collections.emptyList();
        }
        for (Object position : openList) {
            ((Position)position).setPlacementId("700805");
        }
        openAds = openList;

        Positions interClickPositions = pos.get("700806");
        List interClickList = interClickPositions == null ? null : interClickPositions.getPosition();
        if (interClickList == null) {
            interClickList = Collections.emptyList();
        }
        for (Object position : interClickList) {
            ((Position)position).setPlacementId("700806");
        }
        interAdClick = interClickList;

        Positions wallpaperPositions = pos.get("700809");
        List wallpaperList = wallpaperPositions == null ? null : wallpaperPositions.getPosition();
        if (wallpaperList == null) {
            wallpaperList = Collections.emptyList();
        }
        for (Object position : wallpaperList) {
            ((Position)position).setPlacementId("700809");
        }
        rewardAdSettingWallpaper = wallpaperList;

        Positions chargingPositions = pos.get("700812");
        List chargingList = chargingPositions == null ? null : chargingPositions.getPosition();
        if (chargingList == null) {
            chargingList = Collections.emptyList();
        }
        for (Object position : chargingList) {
            ((Position)position).setPlacementId("700812");
        }
        rewardAdSettingCharging = chargingList;

        Positions nativePositions = pos.get("700815");
        List nativeList = nativePositions == null ? null : nativePositions.getPosition();
        if (nativeList == null) {
            nativeList = Collections.emptyList();
        }
        for (Object position : nativeList) {
            ((Position)position).setPlacementId("700815");
        }
        nativeAd = nativeList;

        Positions settingSuccessPositions = pos.get("700818");
        List settingSuccessList = settingSuccessPositions == null ? null : settingSuccessPositions.getPosition();
        if (settingSuccessList == null) {
            settingSuccessList = Collections.emptyList();
        }
        for (Object position : settingSuccessList) {
            ((Position)position).setPlacementId("700818");
        }
        nativeSettingSuccessAd = settingSuccessList;

        Positions minePositions = pos.get("700819");
        List mineList = minePositions == null ? null : minePositions.getPosition();
        if (mineList == null) {
            mineList = Collections.emptyList();
        }
        for (Object position : mineList) {
            ((Position)position).setPlacementId("700819");
        }
        nativeMineAd = mineList;

        Positions nativeVpnPositions = pos.get("700820");
        List nativeVpnList = nativeVpnPositions == null ? null : nativeVpnPositions.getPosition();
        if (nativeVpnList == null) {
            nativeVpnList = Collections.emptyList();
        }
        for (Object position : nativeVpnList) {
            ((Position)position).setPlacementId("700820");
        }
        nativeVpnAd = nativeVpnList;

        Positions interVpnPositions = pos.get("700821");
        List interVpnList = interVpnPositions == null ? null : interVpnPositions.getPosition();
        if (interVpnList == null) {
            interVpnList = Collections.emptyList();
        }
        for (Object position : interVpnList) {
            ((Position)position).setPlacementId("700821");
        }
        interVpnAd = interVpnList;

        Positions otherPositions = pos.get("700822");
        List otherList = otherPositions == null ? null : otherPositions.getPosition();
        if (otherList == null) {
            otherList = Collections.emptyList();
        }
        for (Object position : otherList) {
            ((Position)position).setPlacementId("700822");
        }
        nativeOther = otherList;
    }

    /**
     * Getters return the stored list itself, not a copy; they return null before deal or a setter
     * has run.
     */
    public final List<Position> getInterAdClick() {
        return interAdClick;
    }

    public final List<Position> getInterVpnAd() {
        return interVpnAd;
    }

    public final List<Position> getNativeAd() {
        return nativeAd;
    }

    public final List<Position> getNativeMineAd() {
        return nativeMineAd;
    }

    public final List<Position> getNativeOther() {
        return nativeOther;
    }

    public final List<Position> getNativeSettingSuccessAd() {
        return nativeSettingSuccessAd;
    }

    public final List<Position> getNativeVpnAd() {
        return nativeVpnAd;
    }

    public final List<Position> getOpenAds() {
        return openAds;
    }

    public final List<Position> getRewardAdSettingCharging() {
        return rewardAdSettingCharging;
    }

    public final List<Position> getRewardAdSettingWallpaper() {
        return rewardAdSettingWallpaper;
    }

    /**
     * Everything runs under the lock on manager.c. When e is set the listener is only added to b;
     * when f is set it is called at once with manager.c(); otherwise e is set, the listener added
     * and the setup sequence below runs.
     */
    public final void init(Context context) {
      Intrinsics.checkNotNullParameter(context, "context");
        OnInitializationCompleteListener listener = Ad::logInitializationResult;
        zzbhv manager = zzbhv.a();
        synchronized(manager.c) {
            if (manager.e) {
                zzbhv.a().b.add(listener);
            } else if (manager.f) {
                listener.a(manager.c());
            } else {
                // Set before any setup call, so a call arriving while setup runs takes the first
                // branch and only queues its listener.
                manager.e = true;
                zzbhv.a().b.add(listener);

                try {
                    if (zzbva.a == null) {
                        zzbva instance = new zzbva();
                        zzbva.a = instance;
                    }

                    zzbva.a.a(context, null);
                    manager.d(context);
                    manager.d.G3(new p9(manager));
                    manager.d.X3(new zzbve());
                    manager.d.zze();
                    manager.d.g1(null, new ObjectWrapper<>(null));
                    RequestConfiguration requestConfiguration = manager.g;
                    // The request configuration is sent only when b or c differs from -1; a
                    // RemoteException here is logged and setup goes on.
                    if (requestConfiguration.b != -1 || requestConfiguration.c != -1) {
                        try {
                            manager.d.Z3(new zzbip(requestConfiguration));
                        } catch (RemoteException exception) {
                            zzcgs.g4("Unable to set request configuration parcel.", exception);
                        }
                    }

                    zzbjn.a(context);
                    // When this flag is false and manager.b() does not end in "0", the code logs
                    // that initialization is unavailable for this session, sets manager.h and
                    // posts m9 with the listener to zzcgl.a.
                    if (!((Boolean)zzbex.a.d.a(zzbjn.i3)).booleanValue() && !manager.b().endsWith("0")) {
                        zzcgs.Y3("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        manager.h = new n9(manager);
                        zzcgl.a.post(new m9(manager, listener));
                    }
                } catch (RemoteException exception) {
                    zzcgs.x4("MobileAdsSettingManager initialization failed", exception);
                }
            }

        }
    }

    /**
     * Matches the activity by simple class name, so any class named AdActivity or
     * AudienceNetworkActivity in any package qualifies. Its enter transition is one of four slide
     * animations chosen uniformly at random, its exit ads_inter_trans_down_out; other activities
     * are left unchanged.
     */
    public final void initAnim(Activity activity) {
      Intrinsics.checkNotNullParameter(activity, "activity");
        Integer[] animations = new Integer[]{R.anim.ads_inter_trans_top, R.anim.ads_inter_trans_down, R.anim.ads_inter_trans_right, R.anim.ads_inter_trans_left};
        if (Intrinsics.areEqual(activity.getClass().getSimpleName(), "AdActivity") || Intrinsics.areEqual(activity.getClass().getSimpleName(), "AudienceNetworkActivity")) {
            activity.overridePendingTransition(ArraysKt.random(animations, Random.Default), R.anim.ads_inter_trans_down_out);
        }

    }

    // groups the positions by network, picks a network weighted by ratio, then a position weighted by type_ratio
    public final Position selectAd(List<Position> list) {
        // Null when ads are switched off, or when the list is null or empty.
        if (!showAd) {
            return null;
        } else if (list != null && !list.isEmpty()) {
            // Groups sit in a HashMap, so their order follows hashing, not the list; this changes
            // which index a weight maps to but not the odds.
            Map groupsByAdv = new HashMap();
            Iterator positionIterator = list.iterator();

            // The outer loop body runs once: the inner loop drains the iterator and the rest
            // returns or throws.
            while(true) {
                List positions;
                while(positionIterator.hasNext()) {
                    Position position = (Position)positionIterator.next();
                    positions = (List)groupsByAdv.get(position.getAdv());
                    if (positions != null) {
                        positions.add(position);
                    }

                    // The first position of a network starts a one-element mutable list for it.
                    if (positions == null) {
                        Position[] single = new Position[]{position};
                        positions = CollectionsKt.mutableListOf(single);
                        groupsByAdv.put(position.getAdv(), positions);
                    }
                }

                Collection groups = new ArrayList(groupsByAdv.size());
                Iterator entryIterator = groupsByAdv.entrySet().iterator();

                while(entryIterator.hasNext()) {
                    Map.Entry entry = (Map.Entry)entryIterator.next();
                    groups.add(entry.getValue());
                }

                positions = (List)groups;
                List weights = new ArrayList(positions.size());
                Iterator groupIterator = positions.iterator();

                while(groupIterator.hasNext()) {
                    List group = (List)groupIterator.next();
                    Position first = (Position)(group.isEmpty() ? null : group.get(0));
                    // A network's weight is the ratio of its first position; later positions'
                    // ratios in the group are ignored. Example: A(adv x, ratio 1), B(adv y, ratio
                    // 3), C(adv y, ratio 9) give weights 1 and 3, so y wins with chance 3/4.
                    weights.add(first == null ? 0 : first.getRatio());
                }

                // If every network weight is 0, or every type_ratio in the chosen group is 0,
                // selectIndexBy throws NoSuchElementException.
                positions = (List)positions.get(this.selectIndexBy(weights));
                weights = new ArrayList(positions.size());
                Iterator candidateIterator = positions.iterator();

                while(candidateIterator.hasNext()) {
                    // Example continued: B and C with type_ratio 1 each split y evenly, so B is
                    // returned with chance 3/8.
                    weights.add(((Position)candidateIterator.next()).getType_ratio());
                }

                return (Position)positions.get(this.selectIndexBy(weights));
            }
        } else {
            return null;
        }
    }

    /**
     * For Kotlin callers, which call selectAd on the class (Ad.selectAd(list)): the same pick.
     */
    public static Position selectAd(Collection<Position> list) {
        // Requires list to be a List or null; any other Collection fails the cast.
        return INSTANCE.selectAd((List<Position>) list);
    }

    /**
     * Setters replace the stored list directly and, unlike deal, do not stamp placementId on the
     * positions.
     */
    public final void setInterAdClick(List<Position> interAdClick) {
        Ad.interAdClick = interAdClick;
    }

    public final void setInterVpnAd(List<Position> interVpnAd) {
        Ad.interVpnAd = interVpnAd;
    }

    public final void setNativeAd(List<Position> nativeAd) {
        Ad.nativeAd = nativeAd;
    }

    public final void setNativeMineAd(List<Position> nativeMineAd) {
        Ad.nativeMineAd = nativeMineAd;
    }

    public final void setNativeOther(List<Position> nativeOther) {
        Ad.nativeOther = nativeOther;
    }

    public final void setNativeSettingSuccessAd(List<Position> nativeSettingSuccessAd) {
        Ad.nativeSettingSuccessAd = nativeSettingSuccessAd;
    }

    public final void setNativeVpnAd(List<Position> nativeVpnAd) {
        Ad.nativeVpnAd = nativeVpnAd;
    }

    public final void setOpenAds(List<Position> openAds) {
        Ad.openAds = openAds;
    }

    public final void setRewardAdSettingCharging(List<Position> rewardAdSettingCharging) {
        Ad.rewardAdSettingCharging = rewardAdSettingCharging;
    }

    public final void setRewardAdSettingWallpaper(List<Position> rewardAdSettingWallpaper) {
        Ad.rewardAdSettingWallpaper = rewardAdSettingWallpaper;
    }

    /**
     * false makes every selectAd call return null until set back to true.
     */
    public final void showAd(boolean showAd) {
        Ad.showAd = showAd;
    }
}
