/*
 * Collects image addresses from the intent, falling back to a single address when the list yields
 * none, and clamps the start index into that collection. The images are then paged full screen.
 * The pager adapter creates one ImageView per page, loads it through ImgUtils and removes it when
 * the pager discards the page. A page-change listener keeps a "current/total" counter in step, and
 * that counter is shown only when there is more than one image.
 */
package com.dravevel.activity.pic;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravevel.scenic.qhls.R;
import com.dravevel.util.ImgUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen picture viewer. Shows the pictures of "imgList" (or the single "ImgStr") in a
 * pager, opened on "position"; a tap closes it.
 */
public class BigImgActivity extends AppCompatActivity {

    public static final String EXTRA_IMG_LIST = "imgList";
    public static final String EXTRA_POSITION = "position";
    public static final String EXTRA_IMG_STR = "ImgStr";

    /**
     * Filled once in onCreate and only read after that, by the adapter and by the counter.
     */
    private final List<String> mImages = new ArrayList<>();
    private TextView mIndicator;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_img_viewer);
        ViewPager pager = (ViewPager) findViewById(R.id.big_img_pager);
        mIndicator = (TextView) findViewById(R.id.big_img_indicator);

        ArrayList<String> list = getIntent().getStringArrayListExtra(EXTRA_IMG_LIST);
        if (list != null) {
            for (String url : list) {
                // Null and empty entries are dropped, so indices can shift; for example {"a", "",
                // "b"} becomes {"a", "b"}.
                if (url != null && url.length() > 0) {
                    mImages.add(url);
                }
            }
        }
        String single = getIntent().getStringExtra(EXTRA_IMG_STR);
        // The single picture is used only when no usable list entry remains.
        if (mImages.isEmpty() && single != null && single.length() > 0) {
            mImages.add(single);
        }
        // Callers count positions over lists that may also hold videos; keep it inside the list.
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        // Clamps the index into [0, size-1]. With 3 images, 5 becomes 2 and -1 becomes 0. With no
        // images, min gives -1 and max raises it to 0, which leaves an empty pager.
        position = Math.max(0, Math.min(position, mImages.size() - 1));

        pager.setAdapter(new ImagePagerAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int index) {
                showIndicator(index);
            }
        });
        // Jumps to the page without animation; the counter is then set directly, so it is correct
        // for the opening page whether or not the listener fired.
        pager.setCurrentItem(position, false);
        showIndicator(position);
    }

    private void showIndicator(int index) {
        // With one image or none, the counter is hidden. Otherwise the 0-based index is shown from
        // 1, so page 0 of 4 reads 1/4.
        if (mImages.size() > 1) {
            mIndicator.setVisibility(View.VISIBLE);
            mIndicator.setText((index + 1) + "/" + mImages.size());
        } else {
            mIndicator.setVisibility(View.GONE);
        }
    }

    private class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the ImageView itself as the page key, so a view matches its
            // key only by identity.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            ImageView imageView = new ImageView(BigImgActivity.this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            // Tapping any image closes the viewer.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            container.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The pager's position is the same index used in mImages, so each page loads its own
            // address.
            ImgUtils.showImageView(BigImgActivity.this, R.drawable.mis_default_error, mImages.get(position), imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pairs with addView in instantiateItem, so pages the pager discards do not pile up in
            // the container.
            container.removeView((View) object);
        }
    }
}
