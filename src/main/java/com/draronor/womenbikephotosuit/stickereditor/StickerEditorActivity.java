/*
 * Sets up the editor screen: the suit image, a text panel fragment that places stickers on the
 * sticker view, and a grid fragment that lists the suits read from the suits.json asset. The
 * activity is the listener for both fragments. A suit picked in the grid comes back through
 * onSuitSelected and is loaded into the suit image. Text edits need no more work here. Whether the
 * grid may show ads is decided once, at creation, from the network state at that moment.
 */
package com.draronor.womenbikephotosuit.stickereditor;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ImageView;

import com.draronor.womenbikephotosuit.adsconfig.AdManager;
import com.draronor.womenbikephotosuit.vq1.R;
import com.draronor.womenbikephotosuit.vq1.ads.AdPolicy;
import com.draronor.womenbikephotosuit.vq1.data.model.SuitList;
import com.draronor.womenbikephotosuit.vq1.listeners.SuitSelectionListener;
import com.nostra13.universalimageloader.core.ImageLoader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.util.Scanner;

/**
 * The start: the suit behind the stickers, the text panel and the suit grid.
 */
public class StickerEditorActivity extends FragmentActivity implements SuitSelectionListener, TextStickerFragment.TextEditListener {
    /**
     * Target of onSuitSelected; it is assigned in onCreate before any fragment is added.
     */
    private ImageView suitImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker_editor);
        // Called only for its effect; AdManagerTest shows that the first call creates the shared
        // manager and starts its ad loads.
        AdManager.getInstance(this);
        suitImage = findViewById(R.id.suitImage);

        // Both fragments are added in one transaction. isAdAllowed is read only here, so a
        // connection that comes or goes later does not change the grid's ad setting.
        getSupportFragmentManager().beginTransaction()
                .add(R.id.textContainer, new TextStickerFragment(this, findViewById(R.id.stickerView)))
                .add(R.id.gridContainer, new StickerGridFragment(this, readSuits(), AdPolicy.isAdAllowed()))
                .commit();
    }

    private SuitList readSuits() {
        SuitList suits = new SuitList();
        try (InputStream in = getAssets().open("suits.json")) {
            // The \A delimiter matches only at the start of the input, so next() returns the whole
            // file as a single token for the JSON parser.
            JSONArray array = new JSONArray(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            for (int i = 0; i < array.length(); i++) {
                JSONObject suit = array.getJSONObject(i);
                // An entry without name or path makes getString throw, which aborts the whole list
                // instead of skipping that entry.
                suits.getItems().add(new SuitList.SuitItem(suit.getString("name"), suit.getString("path")));
            }
        } catch (IOException | JSONException e) {
            // A missing or malformed asset stops the activity's creation instead of producing an
            // empty grid.
            throw new IllegalStateException("suits.json cannot be read", e);
        }
        return suits;
    }

    @Override
    public void onSuitSelected(int index, String url) {
        // index is not used; the url alone picks the image, which the image loader fetches and
        // sets asynchronously.
        ImageLoader.getInstance().displayImage(url, suitImage);
    }

    @Override
    public void onTextEdited(EditText selectedEditText) {
        // The sticker is already on the StickerView; nothing else shows the text.
    }
}
