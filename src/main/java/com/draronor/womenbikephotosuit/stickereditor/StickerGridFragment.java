/*
 * Shows a two-column grid of suit images and lets the user save one. Each image URL is a fixed
 * prefix joined with the item's path. Tapping a cell opens a confirmation dialog. Either save
 * choice downloads the image through ImageSaver, optionally exports it, then passes the URL to the
 * SuitSelectionListener. Independently, onStart puts a banner into the ad container when AdPolicy
 * allows it, and onStop empties the container, so every start begins with one fresh banner. With
 * the empty constructor, suitList and suitListener stay null, so the grid gets no adapter and
 * saves reach no listener.
 */
package com.draronor.womenbikephotosuit.stickereditor;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.draronor.womenbikephotosuit.adsconfig.AdManager;
import com.draronor.womenbikephotosuit.vq1.R;
import com.draronor.womenbikephotosuit.vq1.ads.AdPolicy;
import com.draronor.womenbikephotosuit.vq1.data.model.SuitList;
import com.draronor.womenbikephotosuit.vq1.data.model.SuitList.SuitItem;
import com.draronor.womenbikephotosuit.vq1.data.storage.ImageExporter;
import com.draronor.womenbikephotosuit.vq1.listeners.SuitSelectionListener;
import com.draronor.womenbikephotosuit.vq1.utils.ConfirmDialog;
import com.draronor.womenbikephotosuit.vq1.utils.DialogListeners;
import com.draronor.womenbikephotosuit.vq1.utils.ImageSaver;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.ArrayList;

public class StickerGridFragment extends Fragment {
    /**
     * Set in onViewCreated. onStart, loadAd and onStop each touch it inside a try block, so a
     * failure there, including a null container, is caught.
     */
    private RelativeLayout adContainer;
    private boolean showAds;
    /**
     * Stored in onCreateView. onViewCreated runs afterwards and hands it to the adapter, and the
     * ad code and confirmation dialog use it as their context.
     */
    private FragmentActivity activity;
    private SuitSelectionListener suitListener;
    /**
     * Read only in onViewCreated. The adapter then works on the list object this returns, not on a
     * copy made here.
     */
    private SuitList suitList;

    public StickerGridFragment() {
    }

    /**
     * Lint warns because the framework recreates fragments through the empty constructor. An
     * instance recreated that way has null listener and list fields.
     */
    @SuppressLint("ValidFragment")
    public StickerGridFragment(SuitSelectionListener suitListener, SuitList suitList, boolean showAds) {
        this.suitListener = suitListener;
        this.suitList = suitList;
        this.showAds = showAds;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured here because onViewCreated, which builds the adapter, runs after this method
        // returns.
        activity = getActivity();
        return inflater.inflate(R.layout.fragment_sticker_grid, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RecyclerView recyclerView = view.findViewById(R.id.stickerRecyclerView);
        // Any exception from building or adding the decoration is swallowed, so the grid still
        // gets its layout manager and adapter below.
        try {
            com.e.a.b.a_2 decoration = new com.e.a.b.a_2();
            decoration.a(1);
            recyclerView.addItemDecoration(decoration);
        } catch (Exception ignored) {
        }

        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2, GridLayoutManager.VERTICAL, false));

        adContainer = view.findViewById(R.id.adView);

        // An adapter is attached only for a non-null, non-empty list. Otherwise the grid stays
        // blank and has no cells to tap.
        if (suitList != null && suitList.getItems() != null && suitList.getItems().size() != 0)
            recyclerView.setAdapter(new StickerAdapter(activity, suitList.getItems()));
    }

    /**
     * Works directly on the list passed to its constructor. Each cell loads its image by URL and
     * opens the save dialog when tapped.
     */
    public class StickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private ArrayList<SuitItem> items;
        private LayoutInflater inflater;
        private DisplayImageOptions imageOptions;

        StickerAdapter(Context context, ArrayList<SuitItem> stringList) {

            this.items = stringList;
            this.inflater = LayoutInflater.from(context);

            // Cells show img_loading while fetching and no_image for an empty URI or a failed
            // load. Memory and disk caching let a recycled cell reuse an already fetched bitmap.
            imageOptions = new DisplayImageOptions.Builder()
                    .showImageOnLoading(R.drawable.img_loading)
                    .showImageForEmptyUri(R.drawable.no_image)
                    .showImageOnFail(R.drawable.no_image)
                    .cacheInMemory(true)
                    .cacheOnDisk(true)
                    .considerExifParams(true)
                    .bitmapConfig(Bitmap.Config.ARGB_8888)
                    .build();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Only one view type exists, so viewType is ignored.
            return createStickerViewHolder(parent, viewType);
        }

        public StickerViewHolder createStickerViewHolder(ViewGroup parent, int viewType) {
            return new StickerViewHolder(inflater.inflate
                    (R.layout.adapter_shape2, parent, false));
        }


        /**
         * The URL is the fixed prefix plus getPath(); for a path "a/b.png", "a/b.png" is appended
         * directly after the prefix. The spinner shows when loading starts and hides on failure or
         * completion. Each visibility change sits in a try so a holder problem cannot escape the
         * loader callback. The trailing null passes no progress listener.
         */
        void bindImage(final StickerViewHolder holder, final int position) {
            ImageLoader.getInstance().displayImage("http://images.example/" + items.get(position).getPath(), holder.image, imageOptions, new SimpleImageLoadingListener() {

                            @Override
                            public void onLoadingStarted(String imageUri, View view) {

                                try {
                                    holder.progress.setVisibility(View.VISIBLE);
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                                try {
                                    holder.progress.setVisibility(View.GONE);
                                } catch (Exception ignored) {
                                }
                            }

                            @Override
                            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                                try {
                                    holder.progress.setVisibility(View.GONE);
                                } catch (Exception ignored) {
                                }
                            }
                        }

                    , null);

            // Rebinding a recycled holder replaces its previous click listener. The position is
            // read only later, when a dialog button is pressed.
            holder.itemView.setOnClickListener(view -> {
                confirmSave(holder, view);
            });
        }

        /**
         * Both save choices read getAdapterPosition() when the button is pressed, not the position
         * from binding, so the item saved is the one the cell shows at that moment. Cancel does
         * nothing.
         */
        private void confirmSave(final StickerViewHolder holder, View view) {

            ConfirmDialog.show(activity,
                    getString(R.string.confirm_save_title),
                    new DialogListeners.SaveChoiceListener() {
                        @Override
                        public void onSaveAndExport() {
                            saveImage(holder.getAdapterPosition(), true);
                        }

                        @Override
                        public void onSaveOnly() {
                            saveImage(holder.getAdapterPosition(), false);
                        }

                        @Override
                        public void onCancel() {
                            // cancelled
                        }
                    });
        }


        /**
         * Builds the same URL form the grid displays and fetches it through ImageSaver. For a
         * non-null bitmap: optional gallery export first, then the dialog closes, then the
         * listener receives index 0 and the URL. A load failure closes the dialog and shows the
         * save_error toast.
         */
        private void saveImage(final int position, final boolean exportToGallery) {
            final ProgressDialog progressDialog = new ProgressDialog(getActivity());
            // Not cancelable, so the dialog stays up until one of the callbacks below dismisses
            // it.
            progressDialog.setCancelable(false);
            progressDialog.setMessage("Saving Image ...");
            progressDialog.show();

            final SuitItem item = items.get(position);
            final String url = "http://images.example/" + item.getPath();

            ImageSaver.saveFromUrl(url, new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    if (loadedImage != null) {
                        try {
                            // An exception thrown by the export is reported as a failed save,
                            // which closes the dialog; the listener is not called.
                            if (exportToGallery) {
                                new ImageExporter().export(getContext(), item.getName(), url);
                            }
                            progressDialog.dismiss();

                            if (suitListener != null) {
                                suitListener.onSuitSelected(0, url);
                            }
                        } catch (Exception e) {
                            onLoadingFailed(imageUri, view, null);
                        }
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    super.onLoadingFailed(imageUri, view, failReason);
                    // getActivity() and getResources() can fail once the fragment is detached. The
                    // try keeps such an exception inside this callback.
                    try {
                        progressDialog.dismiss();
                        Toast.makeText(getActivity(), getResources().getString(R.string.save_error), Toast.LENGTH_SHORT).show();
                    } catch (Exception ignored) {
                    }
                }
            }, true);
        }


        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Every holder comes from createStickerViewHolder, so the cast holds.
            bindImage((StickerViewHolder) holder, position);
        }

        @Override
        public int getItemCount() {
            // items is non-null here because the adapter is built only after the list passed the
            // emptiness check.
            return items.size();
        }

        /**
         * The outer adapter reads both fields directly while binding.
         */
        public class StickerViewHolder extends RecyclerView.ViewHolder {

            private ImageView image;
            private ProgressBar progress;

            StickerViewHolder(View view) {
                super(view);

                image = view.findViewById(R.id.imageView);
                // itemView is the view passed to super, so both lookups search the same
                // adapter_shape2 layout.
                progress = itemView.findViewById(R.id.progressBar);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        try {

            // When ads are not allowed, the container is hidden. An exception, for example from a
            // null container, is swallowed and leaves the screen as it is.
            if (AdPolicy.isAdAllowed()) {
                loadAd(true);
            } else {
                adContainer.setVisibility(View.GONE);
            }

        } catch (Exception ignored) {
        }

    }

    // On a Facebook ad error, retries with the other banner
    private void loadAd(boolean useFacebookFirst) {

        try {
            // A Facebook load error empties the container and calls this method again with false,
            // which adds a StartApp banner instead.
            if (useFacebookFirst) {
                adContainer.addView(AdManager.getInstance(activity).loadFacebookBannerAd(activity, new AdListener() {

                    @Override
                    public void onError(Ad ad, AdError error) {
                        adContainer.removeAllViews();
                        loadAd(false);
                    }

                    @Override
                    public void onAdLoaded(Ad ad) {

                    }

                    @Override
                    public void onAdClicked(Ad ad) {

                    }

                    @Override
                    public void onLoggingImpression(Ad ad) {

                    }
                }));
            } else {
                adContainer.addView(AdManager.getInstance(activity).createStartAppBanner(activity));
            }

        } catch (Exception e) {
            // If creating or adding either banner throws, the container is hidden rather than left
            // partly filled.
            adContainer.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        try {
            // Clearing here stops the next onStart, which adds another banner, from stacking
            // banners in the container.
            adContainer.removeAllViews();
        } catch (Exception ignored) {
        }
    }
}
