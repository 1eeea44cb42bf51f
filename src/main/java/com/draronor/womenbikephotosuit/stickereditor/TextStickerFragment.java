/*
 * Lets the user type text, style it through four TextStyles pages, and apply it to a StickerView
 * when the confirm button is pressed. Shared state sits in static fields: input, pager, keyboard
 * manager, current sticker, font list and typeface. TextStyles and other classes reach these, and
 * setupViews overwrites them each time the view is created. Applying either restyles
 * currentSticker or creates a new TextSticker, adds it to the StickerView and makes it current. It
 * then reports the input view to the TextEditListener. Any sticker background follows the
 * TextStyles static settings and is rendered at the input's measured size.
 */
package com.draronor.womenbikephotosuit.stickereditor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.draronor.womenbikephotosuit.vq1.R;
import com.draronor.womenbikephotosuit.vq1.sticker.StickerView;
import com.draronor.womenbikephotosuit.vq1.sticker.TextSticker;
import com.draronor.womenbikephotosuit.vq1.views.CustomViewPager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The static view fields outlive one view hierarchy. setupViews replaces them on every
 * onCreateView.
 */
@SuppressLint("StaticFieldLeak")
public class TextStickerFragment extends Fragment implements View.OnClickListener {
    /**
     * Public and static so TextStyles and other classes work on the same input. It is replaced
     * each time setupViews runs.
     */
    public static EditText textInput;
    private static CustomViewPager viewPager;
    private static InputMethodManager inputMethodManager;

    /**
     * The sticker applyText restyles. When it is null, applyText creates a sticker and stores it
     * here, so the next apply edits that one.
     */
    public static TextSticker currentSticker;
    /**
     * Holds only the most recently created sticker. applyText copies it into currentSticker right
     * after adding it.
     */
    private TextSticker newSticker;

    private FragmentActivity activity;
    private View background;

    private TextEditListener listener;
    private StickerView stickerView;

    /**
     * Index 0 holds an empty string, followed by the file names under the typeface asset folder in
     * listing order, so asset font i sits at index i + 1.
     */
    public static ArrayList<String> fontNames;

    /**
     * Set to the first asset font in setupViews. Only newly created stickers receive it.
     */
    public static Typeface currentTypeface;

    public TextStickerFragment() {
    }

    /**
     * Fields set here win. When they are null, as after recreation through the empty constructor,
     * onCreateView falls back to the activity.
     */
    @SuppressLint("ValidFragment")
    public TextStickerFragment(TextEditListener listener, StickerView stickerView) {
        this.listener = listener;
        this.stickerView = stickerView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.text_sticker_view, container, false);
        activity = getActivity();
        // The fallback requires the host activity to implement TextEditListener, otherwise the
        // cast throws ClassCastException. The StickerView is then looked up by id in the
        // activity's layout.
        if (listener == null) listener = (TextEditListener) activity;
        if (stickerView == null) stickerView = activity.findViewById(R.id.stickerView);
        setupViews(view);

        return view;
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onAttachFragment(Fragment childFragment) {
        super.onAttachFragment(childFragment);
    }


    private void setupViews(View view) {
        final AssetManager assetManager = activity.getAssets();

        // If listing throws, the exception is printed and fontNames keeps whatever it held before.
        try {
            String[] fonts = assetManager.list("typeface");
            fontNames = new ArrayList<>();
            // The empty first entry shifts real fonts to index 1 onward. For assets [x.ttf, y.ttf]
            // the list becomes ["", x.ttf, y.ttf].
            fontNames.add("");
            if (fonts.length != 0)
                Collections.addAll(fontNames, fonts);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Index 1 is the first listed font file, loaded by the path "typeface/" plus its name.
        currentTypeface = Typeface.createFromAsset(assetManager, "typeface/" + fontNames.get(1));

        inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);

        textInput = view.findViewById(R.id.addTxtEditText);
        TextStyles.setupEditText(textInput, activity);

        view.findViewById(R.id.rightImg).setOnClickListener(this);

        ViewGroup tabTextStickerContainer = view.findViewById(R.id.tabTextSticker);
        // Inflated without attaching, then added explicitly. This is why the pager lookup on the
        // fragment's view below finds the pager inside it.
        View viewPagerRoot = LayoutInflater.from(activity).inflate(R.layout.viewpager_text_sticker, tabTextStickerContainer, false);
        tabTextStickerContainer.addView(viewPagerRoot);
        viewPager = view.findViewById(R.id.viewPagerTextSticker);
        viewPager.setCurrentItem(1, true);
        viewPager.invalidate();

        SmartTabLayout viewPagerTab = view.findViewById(R.id.viewpagertextsticker);
        // Removes any page listeners before the keyboard listener is added further down.
        viewPager.clearOnPageChangeListeners();

        background = view.findViewById(R.id.viewBG);

        final LayoutInflater inflater = LayoutInflater.from(viewPagerTab.getContext());

        // Each tab gets an icon chosen by its position in createTabView.
        viewPagerTab.setCustomTabView((container, position, adapter) -> createTabView(inflater, container, position, adapter));

        // All four pages are TextStyles with the same title; only the tab icons tell them apart.
        // The adapter uses the activity's support FragmentManager, not this fragment's child
        // manager.
        FragmentPagerItems pages = new FragmentPagerItems(activity);
        pages.add(FragmentPagerItem.of("Fragment_Text", TextStyles.class));
        pages.add(FragmentPagerItem.of("Fragment_Text", TextStyles.class));
        pages.add(FragmentPagerItem.of("Fragment_Text", TextStyles.class));
        pages.add(FragmentPagerItem.of("Fragment_Text", TextStyles.class));

        FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(activity.getSupportFragmentManager(), pages);
        viewPager.setAdapter(adapter);
        viewPagerTab.setViewPager(viewPager);

        // Runs before the page listener is added, so this initial selection does not toggle the
        // keyboard.
        viewPager.setCurrentItem(1, true);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Page 0 is the keyboard tab: selecting it shows the soft keyboard and any other page
            // hides it.
            @Override
            public void onPageSelected(int position) {
                if (position == 0)
                    TextStyles.showKeyboard(inputMethodManager, textInput);
                else
                    TextStyles.hideKeyboard(inputMethodManager, textInput);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Positions 0 to 3 map to keyboard, font style, font color and adjust icons. Any other
     * position throws IllegalStateException, so the page count in setupViews must stay at four.
     */
    private View createTabView(LayoutInflater inflater, ViewGroup container, int position, PagerAdapter adapter) {
        ImageView img = (ImageView) inflater.inflate(R.layout.custom_tab_text_sticker_layout, container, false);

        switch (position) {
            case 0:
                img.setImageDrawable(getResources().getDrawable(R.drawable.keyboard_btn));
                break;
            case 1:
                img.setImageDrawable(getResources().getDrawable(R.drawable.font_style_btn));
                break;
            case 2:
                img.setImageDrawable(getResources().getDrawable(R.drawable.font_color_btn));
                break;
            case 3:
                img.setImageDrawable(getResources().getDrawable(R.drawable.adjust_btn));
                break;
            default:
                throw new IllegalStateException("Invalid position: " + position);
        }

        return img;
    }


    /**
     * Uses the stickerView and listener given to the constructor, or else the activity's.
     * Empty text changes nothing except resizing the background view.
     */
    private void applyText() {

        final String text = textInput.getText().toString();
        // The measured input size sizes both the background view and any rendered sticker
        // background. When a background is used, both values must be positive, because
        // Bitmap.createBitmap and createScaledBitmap reject zero sizes.
        int width = textInput.getMeasuredWidth();
        int height = textInput.getMeasuredHeight();

        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) background.getLayoutParams();
        params.height = height;
        params.width = width;

        background.setLayoutParams(params);
        background.requestLayout();

        if (!textInput.getText().toString().equals("")) {

            if (currentSticker != null) {

                currentSticker.setText(text);
                // An existing sticker takes its typeface and color from the input view. A new
                // sticker instead takes currentTypeface and, in fill mode 0, TextStyles.fillColor.
                currentSticker.setTypeface(textInput.getTypeface());
                currentSticker.setTextColor(textInput.getCurrentTextColor());

                // Stays transparent unless TextStyles.useBackground is set.
                Drawable stickerBackground = ContextCompat.getDrawable(activity, R.drawable.transparent_background);

                if (TextStyles.useBackground) {
                    // Type 0 tints stroke_rect through LightingColorFilter, with textureOrColor as
                    // both multiply and add color. It draws the shape at its intrinsic size and
                    // scales it to the input size. Any other type treats textureOrColor as a
                    // drawable resource to tile.
                    if (TextStyles.backgroundType == 0) {
                        Drawable overlay = activity.getResources().getDrawable(R.drawable.stroke_rect);
                        overlay.setColorFilter(new LightingColorFilter(TextStyles.textureOrColor, TextStyles.textureOrColor));
                        int overlayWidth = overlay.getIntrinsicWidth();
                        // Drawables without an intrinsic size report -1. Clamping to 1 keeps
                        // createBitmap valid.
                        overlayWidth = overlayWidth > 0 ? overlayWidth : 1;
                        int overlayHeight = overlay.getIntrinsicHeight();
                        overlayHeight = overlayHeight > 0 ? overlayHeight : 1;

                        Bitmap bm = Bitmap.createBitmap(overlayWidth, overlayHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bm);
                        overlay.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        overlay.draw(canvas);

                        stickerBackground = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bm, width, height, true));
                        // Converts a 0–100 percentage to a 0–255 alpha. For example, 50 gives
                        // round(0.5 × 255) = round(127.5) = 128.
                        stickerBackground.setAlpha(Math.round(((float) TextStyles.backgroundAlpha / 100) * 255));
                    } else {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(),
                                BitmapFactory.decodeResource(getResources(), TextStyles.textureOrColor));
                        bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                        // The tiled texture is set on the background view and the view is drawn
                        // into an input-sized bitmap. The view keeps this texture as its own
                        // background afterwards.
                        background.setBackgroundDrawable(bitmapDrawable);
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        // Re-lays out at the current bounds so draw() renders the new tiled
                        // background into the bitmap.
                        background.layout(background.getLeft(), background.getTop(), background.getRight(), background.getBottom());
                        background.draw(canvas);
                        stickerBackground = new BitmapDrawable(getResources(), bitmap);
                        stickerBackground.setAlpha(Math.round(((float) TextStyles.backgroundAlpha / 100) * 255));
                    }
                }

                currentSticker.setBackground(stickerBackground);
                currentSticker.setShadow(TextStyles.shadowRadius, TextStyles.shadowDx, TextStyles.shadowDy, TextStyles.shadowColor);
                currentSticker.setAlpha(textInput.getPaint().getAlpha());
                // The sticker is refreshed after all property changes, then the StickerView is
                // invalidated so it redraws.
                currentSticker.refresh();
                stickerView.invalidate();

            } else {

                // Same background construction as the edit branch. A change to one copy needs the
                // same change in the other.
                Drawable stickerBackground = ContextCompat.getDrawable(activity, R.drawable.transparent_background);

                if (TextStyles.useBackground) {
                    if (TextStyles.backgroundType == 0) {
                        Drawable overlay = activity.getResources().getDrawable(R.drawable.stroke_rect);
                        overlay.setColorFilter(new LightingColorFilter(TextStyles.textureOrColor, TextStyles.textureOrColor));
                        int overlayWidth = overlay.getIntrinsicWidth();
                        overlayWidth = overlayWidth > 0 ? overlayWidth : 1;
                        int overlayHeight = overlay.getIntrinsicHeight();
                        overlayHeight = overlayHeight > 0 ? overlayHeight : 1;

                        Bitmap bm = Bitmap.createBitmap(overlayWidth, overlayHeight, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bm);
                        overlay.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
                        overlay.draw(canvas);

                        stickerBackground = new BitmapDrawable(getResources(), Bitmap.createScaledBitmap(bm, width, height, true));
                        stickerBackground.setAlpha(Math.round(((float) TextStyles.backgroundAlpha / 100) * 255));
                    } else {
                        BitmapDrawable bitmapDrawable = new BitmapDrawable(getResources(),
                                BitmapFactory.decodeResource(getResources(), TextStyles.textureOrColor));
                        bitmapDrawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                        background.setBackgroundDrawable(bitmapDrawable);
                        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        background.layout(background.getLeft(), background.getTop(), background.getRight(), background.getBottom());
                        background.draw(canvas);
                        stickerBackground = new BitmapDrawable(getResources(), bitmap);
                        stickerBackground.setAlpha(Math.round(((float) TextStyles.backgroundAlpha / 100) * 255));
                    }
                }

                newSticker = new TextSticker(activity);
                newSticker.setBackground(stickerBackground);
                newSticker.setText(text);
                newSticker.refresh();


                // Added before it is fully styled. Typeface, shadow, color and alpha are set
                // afterwards on the same object, and the invalidate redraws with them.
                stickerView.addSticker(newSticker);

                currentSticker = newSticker;

                if (currentTypeface != null) {
                    currentSticker.setTypeface(currentTypeface);
                }
                currentSticker.setShadow(TextStyles.shadowRadius, TextStyles.shadowDx, TextStyles.shadowDy, TextStyles.shadowColor);
                // Only fill mode 0 sets a color. Any other mode leaves the TextSticker's own
                // default color.
                if (TextStyles.fillMode == 0) {
                    currentSticker.setTextColor(TextStyles.fillColor);
                }
                // Converts textAlpha from percent the same way as backgroundAlpha. For example,
                // 100 gives 255.
                currentSticker.setAlpha(Math.round(((float) TextStyles.textAlpha / 100) * 255));
                stickerView.invalidate();
            }

            // A static flag on StickerView, set whenever non-empty text is applied, whether a
            // sticker was edited or created.
            StickerView.isEdited = true;
            background.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            background.requestLayout();

            // The listener receives the input view itself, not the text string.
            listener.onTextEdited(textInput);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the rightImg button is handled; any other id is ignored.
        switch (v.getId()) {
            case R.id.rightImg:
                applyText();
                break;
            default:
                break;
        }
    }

    /**
     * Called by applyText after non-empty text has been applied to a sticker.
     */
    public interface TextEditListener {
        void onTextEdited(EditText selectedEditText);
    }
}
