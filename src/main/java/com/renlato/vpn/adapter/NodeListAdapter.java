package com.renlato.vpn.adapter;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import b.a.a.a.a.a;
import b.f.a.a.c_2;
import b.f.a.a.d_2;
import b.g.a.b_2;
import b.g.a.i_2;
import b.g.a.o.p;
import b.g.a.r.f_2;
import b.g.a.t.j_2;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renlato.vpn.data.VpnNodeInfo;

import e.o.d.m;
import e.o.d.y;

import g.t.b.e_2;

import java.util.List;
import java.util.Objects;
import java.util.UUID;
import java.util.concurrent.ConcurrentMap;

public final class NodeListAdapter extends a<VpnNodeInfo, BaseViewHolder> {
    public NodeListAdapter(List<VpnNodeInfo> data) {
        super(d_2.item_vpn_node, data);
        e_2.e(data, "data");
    }

    @Override
    public void convert(BaseViewHolder holder, VpnNodeInfo item) {
        e_2.e(holder, "holder");
        e_2.e(item, "item");
        holder.setText(c_2.tv_country, item.getB02());
        holder.setText(c_2.tv_province, item.getB03());
        // B01 of 0 loads the local ic_auto_connect icon and hides the delay label; other values
        // load from B04 and show the delay.
        if (item.getB01() == 0) {
            ImageView imageView = (ImageView)holder.getView(c_2.img_country);
            p retriever = b_2.c(imageView.getContext());
            Objects.requireNonNull(retriever);
            PackageInfo packageInfo = null;
            // Resolve the request manager for the fragment or activity hosting the view
            b.g.a.j_2 requestManager;
            // When j_2.h() holds, the application context is used and no fragment lookup is done.
            if (j_2.h()) {
                requestManager = retriever.f(imageView.getContext().getApplicationContext());
            } else {
                Objects.requireNonNull(imageView.getContext(), "Unable to obtain a request manager for a view without a Context");
                Activity activity = p.a(imageView.getContext());
                if (activity != null) {
                    y childManager;
                    if (activity instanceof m) {
                        m fragmentActivity = (m)activity;
                        // Cleared first so entries from an earlier call cannot match views in this
                        // row.
                        retriever.g.clear();
                        p.c(fragmentActivity.getSupportFragmentManager().N(), retriever.g);
                        View contentView = fragmentActivity.findViewById(16908290);

                        View current;
                        Fragment fragment = null;
                        // Walks up from the image view and stops at the first view mapped to a
                        // fragment, at the view with this id, or where the parent is not a View.
                        for(current = imageView; !current.equals(contentView); current = (View)current.getParent()) {
                            fragment = retriever.g.getOrDefault(current, null);
                            if (fragment != null || !(current.getParent() instanceof View)) {
                                break;
                            }
                        }

                        Fragment hostFragment = fragment;
                        // Cleared after the lookup so the map keeps no views between calls.
                        retriever.g.clear();
                        if (hostFragment != null) {
                            Objects.requireNonNull(hostFragment.getContext(), "You cannot start a load on a fragment before it is attached or after it is destroyed");
                            if (j_2.h()) {
                                requestManager = retriever.f(hostFragment.getContext().getApplicationContext());
                            } else {
                                if (hostFragment.getActivity() != null) {
                                    retriever.j.a(hostFragment.getActivity());
                                }

                                childManager = hostFragment.getChildFragmentManager();
                                requestManager = retriever.k(hostFragment.getContext(), childManager, hostFragment, hostFragment.isVisible());
                            }
                        } else {
                            requestManager = retriever.g(fragmentActivity);
                        }
                    } else {
                        android.app.Fragment frameworkFragment = null;
                        // Same fill, walk and clear as above, for framework fragments.
                        retriever.h.clear();
                        retriever.b(activity.getFragmentManager(), retriever.h);
                        View contentView = activity.findViewById(16908290);

                        View current;
                        for(current = imageView; !current.equals(contentView); current = (View)current.getParent()) {
                            frameworkFragment = retriever.h.getOrDefault(current, null);
                            if (frameworkFragment != null || !(current.getParent() instanceof View)) {
                                break;
                            }
                        }

                        android.app.Fragment hostFragment = frameworkFragment;
                        retriever.h.clear();
                        if (hostFragment == null) {
                            requestManager = retriever.e(activity);
                        } else {
                            // A framework fragment with no activity is rejected rather than
                            // falling back to the activity.
                            if (hostFragment.getActivity() == null) {
                                throw new IllegalArgumentException("You cannot start a load on a fragment before it is attached");
                            }

                            if (j_2.h()) {
                                requestManager = retriever.f(hostFragment.getActivity().getApplicationContext());
                            } else {
                                if (hostFragment.getActivity() != null) {
                                    retriever.j.a(hostFragment.getActivity());
                                }

                                FragmentManager frameworkChildManager = hostFragment.getChildFragmentManager();
                                Activity hostActivity = hostFragment.getActivity();
                                requestManager = retriever.d(hostActivity, frameworkChildManager, hostFragment, hostFragment.isVisible());
                            }
                        }
                    }
                } else {
                    // A context that yields no activity falls back to the application context.
                    requestManager = retriever.f(imageView.getContext().getApplicationContext());
                }
            }

            Integer iconRes = b.f.a.a.e_2.ic_auto_connect;
            Objects.requireNonNull(requestManager);
            i_2 request = new i_2<>(requestManager.b_4, requestManager, Drawable.class, requestManager.c);
            i_2 iconRequest = request.B(iconRes);
            Context context = request.A;
            int signatureMask = b.g.a.s.a.b_4;
            ConcurrentMap<String, b.g.a.n.m> versionSignatures = b.g.a.s.b_2.a;
            // Signature keyed on the app version and the current night mode
            String packageName = context.getPackageName();
            // One version key is cached per package name, so the package lookup runs once per
            // package.
            b.g.a.n.m versionKey = b.g.a.s.b_2.a.get(packageName);
            if (versionKey == null) {
                try {
                    packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                } catch (PackageManager.NameNotFoundException e) {
                    Log.e("AppVersionSignature",
                            b.d.c.a.a.u("Cannot resolve info for").append(context.getPackageName()).toString(), e);
                }
                // If the package cannot be resolved, a random UUID stands in, so this key matches
                // no other version string.
                String version = packageInfo != null ? String.valueOf(packageInfo.versionCode) : UUID.randomUUID().toString();
                versionKey = new b.g.a.s.d_2(version);
                // Another thread may have stored a key first; reusing its key keeps one key per
                // package.
                b.g.a.n.m existingKey = b.g.a.s.b_2.a.putIfAbsent(packageName, versionKey);
                if (existingKey != null) {
                    versionKey = existingKey;
                }
            }
            // Keeps only the night-mode bits; for example, uiMode 0x21 gives 0x20.
            int nightMode = context.getResources().getConfiguration().uiMode & 0x30;
            // The signature differs whenever the night mode or the version key differs.
            b.g.a.s.a signature = new b.g.a.s.a(nightMode, versionKey);
            iconRequest.a((f_2)(new f_2()).o(signature)).A(imageView);
            holder.setGone(c_2.tv_delayed, true);
        } else {
            ImageView imageView = (ImageView)holder.getView(c_2.img_country);
            ((i_2) b_2.e(getContext()).j(item.getB04()).i(b.f.a.a.e_2.ic_auto_connect)).A(imageView);
            holder.setGone(c_2.tv_delayed, false);
            // A delay of 0 reads as "waiting"; otherwise 42 shows as "42ms".
            if (item.getDelay() == 0) {
                holder.setText(c_2.tv_delayed, "waiting");
            } else {
                holder.setText(c_2.tv_delayed, item.getDelay() + "ms");
            }
        }

        if (item.isCheck()) {
            holder.getView(c_2.img_choose).setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the check mark's space, so rows stay aligned.
            holder.getView(c_2.img_choose).setVisibility(View.INVISIBLE);
        }
    }
}
