/*
 * Robolectric tests of the sticker editor screen on a fixed 411 by 891 dp configuration. They
 * cover the suit grid, the save dialog and its three choices, the ad banner and its fallback, text
 * stickers and their backgrounds, and the tabs of the text panel. Before each test the image host
 * is started and the static sticker and style state is reset, because those statics outlive a
 * test. Most tests follow one flow: tap a grid cell, answer the confirmation dialog, wait for the
 * progress dialog to appear and close, then check the saved files and the views.
 */
package com.draronor.womenbikephotosuit;

import static com.draronor.womenbikephotosuit.TestSupport.idleUntil;
import static com.draronor.womenbikephotosuit.TestSupport.isSuit;
import static com.draronor.womenbikephotosuit.TestSupport.loaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Color;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.net.ConnectivityManager;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import com.draronor.womenbikephotosuit.stickereditor.StickerEditorActivity;
import com.draronor.womenbikephotosuit.stickereditor.StickerGridFragment;
import com.draronor.womenbikephotosuit.stickereditor.TextStickerFragment;
import com.draronor.womenbikephotosuit.stickereditor.TextStyles;
import com.draronor.womenbikephotosuit.vq1.R;
import com.draronor.womenbikephotosuit.vq1.data.model.SuitList;
import com.draronor.womenbikephotosuit.vq1.sticker.StickerView;
import com.draronor.womenbikephotosuit.vq1.sticker.TextSticker;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import imagehost.ImageHost;

/** The editor screen as the app starts it: suit grid, banner, text panel and its tabs. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class EditorTest {
    private ActivityController<StickerEditorActivity> controller;
    private StickerEditorActivity activity;

    @Before
    public void reset() throws Exception {
        // Starts the host that serves the suit images the grid loads.
        ImageHost.start();
        // These fields are static, so without this reset an earlier test's sticker, edited flag or
        // background setting would carry over.
        TextStickerFragment.currentSticker = null;
        StickerView.isEdited = false;
        TextStyles.useBackground = false;
    }

    @After
    public void loadsSucceed() {
        AdSettings.loadError = null;
    }

    private void open() {
        // setup runs the activity through create, start and resume.
        controller = Robolectric.buildActivity(StickerEditorActivity.class).setup();
        activity = controller.get();
    }

    private AlertDialog tap(RecyclerView grid, int position) {
        // Every tap is expected to open the save confirmation, which is checked by its title.
        grid.getChildAt(position).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(activity.getString(R.string.confirm_save_title), shadowOf(dialog).getTitle().toString());
        return dialog;
    }

    private void choose(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // The save is finished only once the progress dialog it shows has appeared and then
        // closed.
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        Dialog progress = ShadowDialog.getLatestDialog();
        idleUntil(() -> !progress.isShowing());
    }

    @Test
    public void gridShowsTheSuitsInTwoColumnsAndSavingOneShowsItBehindTheStickers() {
        open();
        RecyclerView grid = loaded(activity.findViewById(R.id.stickerRecyclerView));
        // Four suits are expected on screen, each showing a suit image.
        assertEquals(4, grid.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertTrue(isSuit(((ImageView) grid.getChildAt(i).findViewById(R.id.imageView)).getDrawable()));
        }
        // The first two cells share a top edge and the third starts lower, which is the two-column
        // layout.
        assertEquals(grid.getChildAt(0).getTop(), grid.getChildAt(1).getTop());
        assertTrue(grid.getChildAt(2).getTop() > grid.getChildAt(0).getTop());

        choose(tap(grid, 0), AlertDialog.BUTTON_NEUTRAL);
        // Save only writes the file named after the url's last segment into the files directory
        // and puts nothing in Pictures.
        assertTrue(new File(activity.getFilesDir(), "suit1.png").exists());
        assertFalse(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Red bike suit.png").exists());
        ImageView suit = activity.findViewById(R.id.suitImage);
        // The suit image is set asynchronously, so the test waits for it.
        idleUntil(() -> isSuit(suit.getDrawable()));
    }

    @Test
    public void saveAndExportAlsoPutsTheSuitInPicturesWhileCancelSavesNothing() {
        open();
        RecyclerView grid = loaded(activity.findViewById(R.id.stickerRecyclerView));
        choose(tap(grid, 1), AlertDialog.BUTTON_POSITIVE);
        // Save and export also copies the file into Pictures under the suit's name.
        assertTrue(new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Blue bike suit.png").exists());

        tap(grid, 2).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        idleUntil(() -> true);
        // Cancel shows no progress dialog and writes no file.
        assertFalse(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(new File(activity.getFilesDir(), "suit3.png").exists());
    }

    @Test
    public void aSuitThatCannotBeLoadedOrExportedShowsTheSaveError() {
        open();
        SuitList suits = new SuitList();
        // The image for this entry is expected to fail to load. The next entry loads, but its
        // slash puts the Pictures target in a subdirectory that does not exist, so its export
        // fails.
        suits.getItems().add(new SuitList.SuitItem("Missing", "suits/missing.png"));
        suits.getItems().add(new SuitList.SuitItem("Red/Blue bike suit", "suits/suit1.png"));
        // The third argument is the ad setting, here false.
        StickerGridFragment fragment = new StickerGridFragment(activity, suits, false);
        activity.getSupportFragmentManager().beginTransaction().add(R.id.gridContainer, fragment).commitNow();
        RecyclerView grid = loaded(fragment.getView().findViewById(R.id.stickerRecyclerView));
        choose(tap(grid, 0), AlertDialog.BUTTON_NEUTRAL);
        assertEquals(activity.getString(R.string.save_error), ShadowToast.getTextOfLatestToast());
        choose(tap(grid, 1), AlertDialog.BUTTON_POSITIVE);
        // Two toasts in all, one for each failed save.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(activity.getString(R.string.save_error), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void bannerIsShownWhileOnlineAndEmptiedOnStop() {
        open();
        ViewGroup ads = activity.findViewById(R.id.adView);
        idleUntil(() -> true);
        // Online, the banner container holds one Facebook AdView once the queue has run.
        assertEquals(1, ads.getChildCount());
        assertTrue(ads.getChildAt(0) instanceof AdView);
        // Stopping the activity is expected to empty the banner container.
        controller.pause().stop();
        assertEquals(0, ads.getChildCount());
    }

    @Test
    public void aFacebookErrorFallsBackToTheStartAppBanner() {
        // With Facebook loads failing, the last child of the container is expected to become a
        // StartApp Banner.
        AdSettings.loadError = new AdError("no fill");
        open();
        ViewGroup ads = activity.findViewById(R.id.adView);
        idleUntil(() -> ads.getChildAt(ads.getChildCount() - 1) instanceof Banner);
    }

    @Test
    public void offlineTheBannerContainerIsGone() {
        // With no active network isAdAllowed is false, and the container is expected to be hidden
        // and left empty.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        open();
        ViewGroup ads = activity.findViewById(R.id.adView);
        assertEquals(View.GONE, ads.getVisibility());
        assertEquals(0, ads.getChildCount());
    }

    /**
     * Types text into the panel's input and taps the apply button, then returns the sticker the
     * fragment now tracks.
     */
    private TextSticker apply(String text) {
        ((EditText) activity.findViewById(R.id.addTxtEditText)).setText(text);
        activity.findViewById(R.id.rightImg).performClick();
        return TextStickerFragment.currentSticker;
    }

    @Test
    public void typedTextBecomesOneStickerThatLaterTextChanges() {
        open();
        StickerView stickers = activity.findViewById(R.id.stickerView);
        // Empty text creates no sticker and leaves the edited flag unset.
        assertEquals(null, apply(""));
        assertFalse(StickerView.isEdited);

        TextSticker sticker = apply("Hello");
        assertEquals("Hello", sticker.getText());
        assertTrue(StickerView.isEdited);
        // Later text updates the same sticker instead of adding another, so the view still holds
        // one.
        assertSame(sticker, apply("World"));
        assertEquals("World", sticker.getText());
        assertEquals(1, stickers.getStickers().size());

        // A fragment the system recreates through its empty constructor works on the activity's stickers.
        TextStickerFragment.currentSticker = null;
        TextStickerFragment recreated = new TextStickerFragment();
        activity.getSupportFragmentManager().beginTransaction().add(R.id.textContainer, recreated).commitNow();
        ((EditText) recreated.getView().findViewById(R.id.addTxtEditText)).setText("Again");
        recreated.getView().findViewById(R.id.rightImg).performClick();
        // Because currentSticker was cleared, the new fragment adds a second sticker instead of
        // updating the first.
        assertEquals(2, stickers.getStickers().size());
    }

    @Test
    public void stickerBackgroundIsTheTintedFrameOrTheTexture() {
        open();
        EditText input = activity.findViewById(R.id.addTxtEditText);
        TextStyles.useBackground = true;
        TextStyles.backgroundType = 0;
        TextStyles.textureOrColor = Color.RED;
        // Background opacity is a percentage of 255: 40 percent gives 102, the alpha asserted
        // below.
        TextStyles.backgroundAlpha = 40;
        BitmapDrawable frame = (BitmapDrawable) apply("Hi").getBackground();
        // The frame bitmap is sized to the measured width of the input.
        assertEquals(input.getMeasuredWidth(), frame.getBitmap().getWidth());
        assertEquals(102, frame.getAlpha());

        // A non-zero type makes textureOrColor a drawable id, which is tiled on the viewBG view.
        TextStyles.backgroundType = 1;
        TextStyles.textureOrColor = R.drawable.no_image;
        BitmapDrawable texture = (BitmapDrawable) apply("Hi").getBackground();
        // Each apply builds a new background drawable.
        assertNotSame(frame, texture);
        assertEquals(Shader.TileMode.REPEAT,
                ((BitmapDrawable) activity.findViewById(R.id.viewBG).getBackground()).getTileModeX());
    }

    @Test
    public void textTabsSwitchPagesAndTheKeyboard() {
        open();
        ViewGroup tabs = activity.findViewById(R.id.viewpagertextsticker);
        ViewPager pager = activity.findViewById(R.id.viewPagerTextSticker);
        // The expected icon of each of the four tabs, in order.
        int[] icons = {R.drawable.keyboard_btn, R.drawable.font_style_btn, R.drawable.font_color_btn, R.drawable.adjust_btn};
        assertEquals(4, tabs.getChildCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(icons[i], shadowOf(((ImageView) tabs.getChildAt(i)).getDrawable()).getCreatedFromResId());
        }
        // The pager opens on its second page, not on the keyboard page.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(4, pager.getAdapter().getCount());

        InputMethodManager keyboard = activity.getSystemService(InputMethodManager.class);
        // The first tab selects page 0 and shows the keyboard. The third tab hides it again.
        tabs.getChildAt(0).performClick();
        assertEquals(0, pager.getCurrentItem());
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        tabs.getChildAt(2).performClick();
        assertFalse(shadowOf(keyboard).isSoftInputVisible());
    }
}
