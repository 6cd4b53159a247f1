/*
 * Carries the picker settings from a chained builder into an Intent, and hosts the picker screen
 * that reads them back. start packs the camera flag, the limit, the mode and the pre-ticked paths
 * into extras. PickerActivity.onCreate unpacks them, except after a recreate, when its own saved
 * ticks and camera Uri take over, builds its views in code and loads gallery paths on a worker
 * thread. A tap toggles a path in selected or, in single mode, finishes straight away. The camera
 * route inserts an empty gallery row first and returns that row's file path when the shot
 * succeeds.
 */
package com.dravevel.view.imgselect;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.dravevel.view.imgselect.utils.ScreenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Builder that opens the image picker for a result, e.g.
 * {@code MultiImageSelector.create(context).showCamera(true).count(5).multi().origin(paths)
 * .start(activity, REQUEST_IMAGE)}. The picked file paths come back in the result intent as the
 * ArrayList&lt;String&gt; extra "select_result" (EXTRA_RESULT). The picker itself is
 * {@link PickerActivity}: a grid of the gallery's images, newest first, with an optional camera
 * tile.
 */
public class MultiImageSelector {

    /** Result extra: ArrayList&lt;String&gt; of the picked file paths. */
    public static final String EXTRA_RESULT = "select_result";
    /**
     * These are the values carried by EXTRA_SELECT_MODE.
     */
    public static final int MODE_SINGLE = 0;
    public static final int MODE_MULTI = 1;

    /**
     * These extra keys are written by createIntent and read by PickerActivity.onCreate.
     */
    static final String EXTRA_SHOW_CAMERA = "show_camera";
    static final String EXTRA_SELECT_COUNT = "max_select_count";
    static final String EXTRA_SELECT_MODE = "select_count_mode";
    static final String EXTRA_DEFAULT_SELECTED_LIST = "default_list";
    /**
     * The same paths are also put under the extra that Matisse.obtainPathResult reads, for the
     * screens that read the ImageSelectionView result that way.
     */
    static final String EXTRA_MATISSE_RESULT = "extra_result_selection_path";

    /**
     * The defaults match what PickerActivity assumes when an extra is missing: camera on, nine
     * images, multi mode.
     */
    private boolean showCamera = true;
    private int maxCount = 9;
    private int mode = MODE_MULTI;
    private ArrayList<String> originData;

    private MultiImageSelector() {
    }

    /**
     * The context is not used, and the builder keeps no reference to it.
     */
    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector();
    }

    /** Whether the first tile takes a photo with the camera. */
    public MultiImageSelector showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    /** Most images that can be picked in multi mode. */
    public MultiImageSelector count(int count) {
        maxCount = count;
        return this;
    }

    /** A tap on an image returns it at once. */
    public MultiImageSelector single() {
        mode = MODE_SINGLE;
        return this;
    }

    /** Images are ticked, then returned with the done button. */
    public MultiImageSelector multi() {
        mode = MODE_MULTI;
        return this;
    }

    /** Paths picked before; they start ticked. */
    public MultiImageSelector origin(ArrayList<String> images) {
        // The list is kept by reference and only read when start builds the intent, so changes
        // made to it before start are carried along.
        originData = images;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        // The same activity builds the intent and later receives onActivityResult with
        // requestCode.
        activity.startActivityForResult(createIntent(activity), requestCode);
    }

    private Intent createIntent(Context context) {
        Intent intent = new Intent(context, PickerActivity.class);
        intent.putExtra(EXTRA_SHOW_CAMERA, showCamera);
        intent.putExtra(EXTRA_SELECT_COUNT, maxCount);
        intent.putExtra(EXTRA_SELECT_MODE, mode);
        // Without origin no default list is sent, and the picker starts with nothing ticked.
        if (originData != null) {
            intent.putStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST, originData);
        }
        return intent;
    }

    /**
     * The picker screen. Needs to be declared in the manifest as
     * {@code com.dravevel.view.imgselect.MultiImageSelector$PickerActivity}.
     */
    public static class PickerActivity extends Activity {

        /**
         * This is the request code for the camera app; onActivityResult ignores any other code.
         */
        private static final int REQUEST_CAMERA = 100;
        /**
         * These bundle keys keep the ticked list and the pending camera Uri across a recreate, for
         * example one that happens while the camera app is in front.
         */
        private static final String STATE_SELECTED = "selected";
        private static final String STATE_CAMERA_URI = "camera_uri";
        private static final int COLUMNS = 3;

        private final List<String> images = new ArrayList<>();
        /**
         * This field is not final because onCreate may swap in the saved list or the passed list.
         */
        private ArrayList<String> selected = new ArrayList<>();
        private boolean showCamera;
        private int maxCount;
        private int mode;
        private Uri cameraUri;
        private TextView doneView;
        private ImageAdapter adapter;
        /**
         * Side of a square tile in pixels. buildContent sets it before the adapter first builds a
         * cell.
         */
        private int cellSize;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // This has to run before setContentView, because window features can only be requested
            // before content is set.
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            Intent intent = getIntent();
            showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, true);
            maxCount = intent.getIntExtra(EXTRA_SELECT_COUNT, 9);
            mode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_MULTI);
            // A saved state wins over the intent, so ticks made before a recreate are not replaced
            // by the original list. Pre-ticked paths are used only in multi mode.
            if (savedInstanceState != null) {
                selected = savedInstanceState.getStringArrayList(STATE_SELECTED);
                cameraUri = savedInstanceState.getParcelable(STATE_CAMERA_URI);
            } else if (mode == MODE_MULTI && intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST) != null) {
                selected = new ArrayList<>(intent.getStringArrayListExtra(EXTRA_DEFAULT_SELECTED_LIST));
            }
            // getStringArrayList can return null, so an empty list is put in place to keep every
            // later call on selected working.
            if (selected == null) {
                selected = new ArrayList<>();
            }
            // The views have to exist before updateDoneButton touches doneView and before
            // loadImages notifies the adapter.
            setContentView(buildContent());
            updateDoneButton();
            loadImages();
        }

        @Override
        protected void onSaveInstanceState(Bundle outState) {
            super.onSaveInstanceState(outState);
            outState.putStringArrayList(STATE_SELECTED, selected);
            outState.putParcelable(STATE_CAMERA_URI, cameraUri);
        }

        private int dp(int value) {
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                    getResources().getDisplayMetrics());
        }

        private View buildContent() {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            root.setBackgroundColor(Color.parseColor("#222222"));

            LinearLayout bar = new LinearLayout(this);
            bar.setOrientation(LinearLayout.HORIZONTAL);
            bar.setGravity(Gravity.CENTER_VERTICAL);
            bar.setBackgroundColor(Color.parseColor("#13B7F6"));
            TextView cancel = barText("取消");
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setResult(RESULT_CANCELED);
                    finish();
                }
            });
            TextView title = barText("选择图片");
            title.setGravity(Gravity.CENTER);
            doneView = barText("完成");
            doneView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finishWithResult();
                }
            });
            bar.addView(cancel);
            bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            bar.addView(doneView);
            root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48)));

            int spacing = dp(2);
            // The gaps between columns are taken from the screen width and the rest is split three
            // ways. On a 1080px screen where 2dp is 6px, (1080 - 12) / 3 = 356px per tile.
            cellSize = (ScreenUtils.getScreenWidth(this) - spacing * (COLUMNS - 1)) / COLUMNS;
            GridView grid = new GridView(this);
            grid.setNumColumns(COLUMNS);
            grid.setHorizontalSpacing(spacing);
            grid.setVerticalSpacing(spacing);
            grid.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
            adapter = new ImageAdapter();
            grid.setAdapter(adapter);
            grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // When the camera tile is shown, grid position 0 is the camera and every image
                    // sits one place later, so position 5 maps to images index 4.
                    if (showCamera && position == 0) {
                        openCamera();
                    } else {
                        onImageClick(images.get(showCamera ? position - 1 : position));
                    }
                }
            });
            root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
            return root;
        }

        private TextView barText(String text) {
            TextView view = new TextView(this);
            view.setText(text);
            view.setTextColor(Color.WHITE);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            view.setPadding(dp(15), 0, dp(15), 0);
            view.setGravity(Gravity.CENTER_VERTICAL);
            return view;
        }

        private void updateDoneButton() {
            if (mode == MODE_MULTI) {
                // The label shows the ticked count against the limit, for example (3/9).
                doneView.setText("完成(" + selected.size() + "/" + maxCount + ")");
            } else {
                // Single mode needs no done button, because a tap on an image already returns it.
                doneView.setVisibility(View.GONE);
            }
        }

        /** Reads the gallery's image paths, newest first, off the main thread. */
        private void loadImages() {
            // Only the query runs on the worker thread. The results are swapped into images on the
            // UI thread, so the list the adapter reads only changes on that thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final List<String> found = queryImages();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            images.clear();
                            images.addAll(found);
                            adapter.notifyDataSetChanged();
                        }
                    });
                }
            }).start();
        }

        private List<String> queryImages() {
            List<String> result = new ArrayList<>();
            Cursor cursor = null;
            try {
                // Only JPEG and PNG rows are read, and only their DATA column, which holds a file
                // path.
                cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        new String[]{MediaStore.Images.Media.DATA},
                        MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=?",
                        new String[]{"image/jpeg", "image/png"},
                        MediaStore.Images.Media.DATE_ADDED + " DESC");
                while (cursor != null && cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    // Rows whose file no longer exists on disk are skipped, so every tile has a
                    // file to load.
                    if (path != null && new File(path).exists()) {
                        result.add(path);
                    }
                }
            } catch (RuntimeException e) {
                // No permission to read the gallery: the grid stays empty (camera only).
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return result;
        }

        private void onImageClick(String path) {
            // In single mode the tapped path replaces any earlier ticks and is returned straight
            // away.
            if (mode == MODE_SINGLE) {
                selected.clear();
                selected.add(path);
                finishWithResult();
                return;
            }
            // Tapping a ticked image always unticks it, even at the limit. Only a new tick is
            // refused once maxCount paths are held.
            if (selected.contains(path)) {
                selected.remove(path);
            } else if (selected.size() >= maxCount) {
                Toast.makeText(this, "最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
                return;
            } else {
                selected.add(path);
            }
            updateDoneButton();
            adapter.notifyDataSetChanged();
        }

        private void openCamera() {
            // In multi mode a photo adds one more path, so the limit is checked before the camera
            // opens.
            if (mode == MODE_MULTI && selected.size() >= maxCount) {
                Toast.makeText(this, "最多只能选择" + maxCount + "张图片", Toast.LENGTH_SHORT).show();
                return;
            }
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // When no app can take the picture, the method stops before any gallery row is
            // inserted.
            if (intent.resolveActivity(getPackageManager()) == null) {
                Toast.makeText(this, "没有可用的相机", Toast.LENGTH_SHORT).show();
                return;
            }
            // The photo is written straight into the gallery, so no file provider is needed.
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            // The name includes the current time in milliseconds, so shots taken at different
            // moments get different display names.
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "IMG_" + System.currentTimeMillis() + ".jpg");
            try {
                // An insert that throws or returns null leaves cameraUri null, and the camera is
                // not opened.
                cameraUri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (RuntimeException e) {
                cameraUri = null;
            }
            if (cameraUri == null) {
                Toast.makeText(this, "无法保存照片", Toast.LENGTH_SHORT).show();
                return;
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraUri);
            // cameraUri stays set while the camera app runs, and onSaveInstanceState keeps it if
            // this activity is recreated in the meantime.
            startActivityForResult(intent, REQUEST_CAMERA);
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            // A null cameraUri means no shot is pending.
            if (requestCode != REQUEST_CAMERA || cameraUri == null) {
                return;
            }
            // Only on RESULT_OK is the Uri turned into a file path. A cancelled shot, or one whose
            // path can't be read, goes to the cleanup branch.
            String path = resultCode == RESULT_OK ? queryPath(cameraUri) : null;
            if (path != null) {
                // A new photo is returned at once, together with the images already ticked.
                if (mode == MODE_SINGLE) {
                    selected.clear();
                }
                // In multi mode the photo is added to the ticked paths; openCamera has already
                // checked there was room for it.
                selected.add(path);
                finishWithResult();
            } else {
                try {
                    // Deletes the empty gallery row made in openCamera, so a cancelled shot leaves
                    // no blank entry behind.
                    getContentResolver().delete(cameraUri, null, null);
                } catch (RuntimeException e) {
                    // Nothing to clean up.
                }
                cameraUri = null;
            }
        }

        private String queryPath(Uri uri) {
            Cursor cursor = null;
            try {
                cursor = getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                        null, null, null);
                if (cursor != null && cursor.moveToFirst()) {
                    // Returns the file path of the inserted row; when no row comes back the method
                    // ends with null.
                    return cursor.getString(0);
                }
            } catch (RuntimeException e) {
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return null;
        }

        private void finishWithResult() {
            Intent data = new Intent();
            // Both keys carry the same list in tick order, and in single mode it holds one path.
            data.putStringArrayListExtra(EXTRA_RESULT, selected);
            data.putStringArrayListExtra(EXTRA_MATISSE_RESULT, selected);
            setResult(RESULT_OK, data);
            finish();
        }

        /** Camera tile (when shown) followed by one square tile per image. */
        private class ImageAdapter extends BaseAdapter {

            @Override
            public int getCount() {
                // The camera tile takes one extra position at the front.
                return images.size() + (showCamera ? 1 : 0);
            }

            @Override
            public Object getItem(int position) {
                // When the camera tile is shown, position 0 gives null. getView never uses that
                // value, because position 0 takes the camera branch.
                return showCamera && position == 0 ? null : images.get(showCamera ? position - 1 : position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public int getViewTypeCount() {
                // Two view types keep a recycled camera tile from being handed back as an image
                // cell, and the other way round.
                return 2;
            }

            @Override
            public int getItemViewType(int position) {
                return showCamera && position == 0 ? 0 : 1;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if (getItemViewType(position) == 0) {
                    // The camera tile's content never changes, so a recycled one is returned as it
                    // is.
                    if (convertView == null) {
                        TextView camera = new TextView(PickerActivity.this);
                        camera.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                        camera.setGravity(Gravity.CENTER);
                        camera.setText("拍摄照片");
                        camera.setTextColor(Color.WHITE);
                        camera.setBackgroundColor(Color.parseColor("#444444"));
                        camera.setCompoundDrawablesWithIntrinsicBounds(0, android.R.drawable.ic_menu_camera, 0, 0);
                        convertView = camera;
                    }
                    return convertView;
                }
                // An image cell is built once, with the picture at child 0 and the tick badge at
                // child 1; the getChildAt lookups below depend on that order.
                if (convertView == null) {
                    FrameLayout cell = new FrameLayout(PickerActivity.this);
                    cell.setLayoutParams(new AbsListView.LayoutParams(cellSize, cellSize));
                    ImageView image = new ImageView(PickerActivity.this);
                    image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    cell.addView(image, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT));
                    TextView check = new TextView(PickerActivity.this);
                    check.setGravity(Gravity.CENTER);
                    check.setTextColor(Color.WHITE);
                    check.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                    FrameLayout.LayoutParams checkParams = new FrameLayout.LayoutParams(dp(22), dp(22),
                            Gravity.TOP | Gravity.RIGHT);
                    checkParams.setMargins(0, dp(4), dp(4), 0);
                    cell.addView(check, checkParams);
                    convertView = cell;
                }
                String path = (String) getItem(position);
                FrameLayout cell = (FrameLayout) convertView;
                ImageView image = (ImageView) cell.getChildAt(0);
                TextView check = (TextView) cell.getChildAt(1);
                // Each bind loads into the same ImageView through Glide, which replaces any load
                // still pending on a recycled cell.
                Glide.with(PickerActivity.this).load(new File(path)).centerCrop().into(image);
                boolean isSelected = selected.contains(path);
                GradientDrawable circle = new GradientDrawable();
                circle.setShape(GradientDrawable.OVAL);
                circle.setColor(isSelected ? Color.parseColor("#13B7F6") : 0x66000000);
                circle.setStroke(dp(1), Color.WHITE);
                check.setBackgroundDrawable(circle);
                check.setText(isSelected ? "✓" : "");
                // The badge is shown only in multi mode, while the dimming below applies to any
                // ticked path.
                check.setVisibility(mode == MODE_MULTI ? View.VISIBLE : View.GONE);
                // Ticked images get a dark overlay, and transparent clears that overlay on a
                // reused cell.
                image.setColorFilter(isSelected ? 0x55000000 : Color.TRANSPARENT);
                return convertView;
            }
        }
    }
}
