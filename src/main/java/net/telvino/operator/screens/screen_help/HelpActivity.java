/*
 * Runs a seven-page illustrated help walkthrough in a ViewPager2 and then opens MainActivity.
 * onCreate binds the views, fills HelpAdapter with every HelpImages constant and sets up the
 * pager. A page-change callback keeps the progress bar, back and skip controls, next button and
 * show-again checkbox in step with the current page. The next button on the last page and the skip
 * text on the first both call closeHelpScreen, which stores the checkbox choice and replaces this
 * screen with MainActivity.
 */
package net.telvino.operator.screens.screen_help;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import net.telvino.operator.R;
import net.telvino.operator.screens.MainActivity;
import net.telvino.operator.util.AppSettings;

public class HelpActivity extends Hilt_HelpActivity {

    /**
     * Must equal the number of HelpImages constants, because the pager takes its page count from
     * the adapter while the last-page checks here use this value.
     */
    public static final int NUM_PAGES = 7;
    private static final float MIN_SCALE = 0.9F;
    private static final float MIN_ALPHA = 0.4F;

    private HelpAdapter helpAdapter;
    @BindView(R.id.btn_back)
    ImageButton btnBack;
    @BindView(R.id.btn_next)
    ImageButton btnNext;
    @BindView(R.id.pager)
    ViewPager2 pager;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.showAgainCheckBox)
    CheckBox showAgainCheckBox;
    @BindView(R.id.skipManual)
    TextView skipManual;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
        initHelpAdapter();
        initHelpPageAdapter();
        // A max of 6 lets progress run from 0 on the first page to a full bar at position 6.
        progressBar.setMax(NUM_PAGES - 1);
        btnNext.setOnClickListener(view -> {
            // On the last page the tap closes the screen; the following setCurrentItem(7) is
            // clamped by ViewPager2 to the last index, so the pager does not move.
            if (pager.getCurrentItem() == NUM_PAGES - 1) {
                closeHelpScreen();
            }
            pager.setCurrentItem(pager.getCurrentItem() + 1);
        });
        btnBack.setOnClickListener(view -> pager.setCurrentItem(pager.getCurrentItem() - 1));
    }

    private void closeHelpScreen() {
        // Disabling next keeps a second tap during the fade from starting MainActivity again.
        btnNext.setEnabled(false);
        // A checked box means the help screen is not wanted again, so the setting is stored
        // inverted.
        AppSettings.setEnableHelp(!showAgainCheckBox.isChecked());
        startActivity(new Intent(this, MainActivity.class));
        finish();
        // Called after finish so the fade animations replace the default transition.
        overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
    }

    @OnClick(R.id.skipManual)
    void onSkipManualClick() {
        closeHelpScreen();
    }

    private void initHelpAdapter() {
        helpAdapter = new HelpAdapter();
        helpAdapter.setDataForHelpAdapter(HelpImages.values());
    }

    private void initHelpPageAdapter() {
        pager.setAdapter(helpAdapter);
        // With clipping off, scaled neighbouring pages can draw outside the pager's padding and
        // peek in at the edges, and three offscreen pages keep them laid out.
        pager.setClipToPadding(false);
        pager.setClipChildren(false);
        pager.setOffscreenPageLimit(3);
        int pageMarginPx = getResources().getDimensionPixelOffset(R.dimen.pageMargin);
        int offsetPx = getResources().getDimensionPixelOffset(R.dimen.offset);
        pager.setPageTransformer((page, position) -> {
            // The page's parent is the pager's internal RecyclerView, whose parent is the
            // ViewPager2 itself.
            ViewPager2 viewPager = (ViewPager2) page.getParent().getParent();
            // Scale falls linearly with distance from the centre and stops at 0.9, and alpha maps
            // that scale range onto 0.4 to 1. At position 0.05 the scale is 0.95 and alpha is 0.4
            // + 0.5 * 0.6 = 0.7; from position 0.1 on, the scale is 0.9 and alpha 0.4.
            float scaleFactor = Math.max(MIN_SCALE, 1 - Math.abs(position));
            page.setAlpha(MIN_ALPHA + (scaleFactor - MIN_SCALE) / (1 - MIN_SCALE) * (1 - MIN_ALPHA));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
            // Moves each page toward the centre by its position times twice the offset plus the
            // margin, so a neighbour at position 1 moves in by that full amount.
            float offset = position * -(2 * offsetPx + pageMarginPx);
            if (viewPager.getOrientation() == ViewPager2.ORIENTATION_HORIZONTAL) {
                // In right-to-left layouts positions run the other way, so the horizontal shift is
                // mirrored.
                if (ViewCompat.getLayoutDirection(viewPager) == ViewCompat.LAYOUT_DIRECTION_RTL) {
                    page.setTranslationX(-offset);
                } else {
                    page.setTranslationX(offset);
                }
            } else {
                page.setTranslationY(offset);
            }

        });
        pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                progressBar.setProgress(position);
                // The first page hides back and offers skip; every other page does the reverse.
                if (position == 0) {
                    btnBack.setVisibility(View.INVISIBLE);
                    skipManual.setVisibility(View.VISIBLE);
                } else {
                    btnBack.setVisibility(View.VISIBLE);
                    skipManual.setVisibility(View.INVISIBLE);
                }

                // The last page turns next into a check-mark finish button and shows the checkbox
                // that closeHelpScreen reads.
                if (position == NUM_PAGES - 1) {
                    btnNext.setImageDrawable(getDrawable(R.drawable.ic_check_normal_dark));
                    btnNext.setBackground(getDrawable(R.drawable.bg_blue_circle));
                    showAgainCheckBox.setVisibility(View.VISIBLE);
                } else {
                    btnNext.setImageDrawable(getDrawable(R.drawable.ic_navigation_arrow_forward_dark));
                    btnNext.setBackground(getDrawable(R.drawable.bg_white_circle));
                    showAgainCheckBox.setVisibility(View.INVISIBLE);
                }
            }
        });
    }
}
