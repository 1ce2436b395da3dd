/*
 * Collects a star rating and a comment for AppConstants.order and sends them with the giveFeedback
 * action when a network is available. onCreate sets this screen's layout and then runs initView,
 * setLabels and setScreenData. Those read AppConstants.baseWords, AppConstants.order and
 * AppConstants.isSkipEnabled. Sending and skipping both end in closeFeedback, which sets
 * AppConstants.isNeedReloadMyOrder and finishes this screen together with any open
 * OrderStatusActivity.
 */
package com.garsara.mybasket;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;

import com.garsara.mybasket.api.JustActionApi;
import com.garsara.mybasket.common.AppConstants;
import com.garsara.mybasket.common.Preferences;
import com.garsara.mybasket.databinding.ActivityFeedbackBinding;
import com.garsara.mybasket.modules.Order;
import com.squareup.picasso.Picasso;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Rating and comment for the order held in AppConstants.order. Skip is offered only when
 * AppConstants.isSkipEnabled is set (after the order was reported as received).
 */
public class FeedbackActivity extends AppCompatActivity {

    /**
     * Tag for the log lines from logo loading and comment encoding.
     */
    private String TAG = getClass().getSimpleName();
    ActivityFeedbackBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Bound before the helper calls below, which all write through it.
        binding = DataBindingUtil.setContentView(FeedbackActivity.this, R.layout.activity_feedback);
        getWindow().getDecorView().setLayoutDirection(AppConstants.getAlignmentView(FeedbackActivity.this));

        initView();
        setLabels();
        setScreenData();

        // Without a network the tap does nothing. With one, the query carries the order id, stored
        // language_id, rating, comment and the AppConstants.getIdentity suffix, in that order.
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppConstants.isNetworkAvailable(FeedbackActivity.this)) {
                    try {
                        // The comment is free text, so it is URL-encoded; the rating goes as a whole number
                        String url = "https://shop.example/api.php?action=giveFeedback&order_id=" + AppConstants.order.getOrder_id();
                        url = url + "&language_id=" + Preferences.getValue_String(FeedbackActivity.this, "language_id");
                        // getRating returns a float and Math.round gives the nearest int, with
                        // halves rounding up: 3.5 stars sends 4, 2.0 sends 2.
                        url = url + "&rating=" + Math.round(binding.ratingBar.getRating());
                        // After trim, an empty or all-space comment is sent as an empty comment
                        // parameter.
                        url = url + "&comment=" + URLEncoder.encode(binding.edtComment.getText().toString().trim(), AppConstants.encodeType);
                        url = url + AppConstants.getIdentity(FeedbackActivity.this);

                        new JustActionApi(url, FeedbackActivity.this, new JustActionApi.OnResultReceived() {
                            @Override
                            public void onResult(String jsonString) {
                                // Reached only when JustActionApi calls back, so the screen stays
                                // open while the request runs.
                                closeFeedback();
                            }
                        }, true, true);
                    } catch (UnsupportedEncodingException e) {
                        // If AppConstants.encodeType is not a supported charset, no request is
                        // sent and the screen stays open; only the log records it.
                        Log.e(TAG, "UnsupportedEncodingException e : " + e.getMessage());
                    }
                }
            }
        });

        binding.tvSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Skipping sends nothing, but it still marks my orders for reload and closes the
                // status screen, just as a send does.
                closeFeedback();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Called on every resume, including the first one, which comes after onCreate has already
        // set this screen's labels from baseWords.
        AppConstants.loadLebels(FeedbackActivity.this);
    }

    private void setLabels() {
        binding.tvLblOrderNumber.setText(AppConstants.baseWords.get("lbl_order_number_text"));
        binding.btnSend.setText(AppConstants.baseWords.get("btn_send_text"));
        binding.tvRateUs.setText(AppConstants.baseWords.get("lbl_rate_us_text"));
        binding.edtComment.setHint(AppConstants.baseWords.get("text_hint_comment"));
        binding.tvSkip.setText(AppConstants.baseWords.get("btn_skip_text"));
    }

    private void setScreenData() {
        Order order = AppConstants.order;

        binding.tvOrderNumber.setText(order.getOrder_number());

        // An empty profile picture means the store has no logo, and loading is skipped.
        if (!order.getProfile_pic().equals("")) {
            Picasso.with(FeedbackActivity.this)
                    .load(order.getProfile_pic())
                    .transform(AppConstants.getTransformation(binding.imgLogo))
                    .into(binding.imgLogo, new com.squareup.picasso.Callback() {
                        @Override
                        public void onSuccess() {
                            Log.e(TAG, "onSuccess(){..}");
                        }

                        @Override
                        public void onError() {
                            Log.e(TAG, "onError(){..}");
                        }
                    });
        }

        // Skip is offered only after the order was just received, not from the order history.
        binding.tvSkip.setVisibility(AppConstants.isSkipEnabled ? View.VISIBLE : View.GONE);
    }

    private void initView() {
        binding.toolbar.imgLogo.setVisibility(View.GONE);
        binding.toolbar.tvHeaderTitle.setText(AppConstants.baseWords.get("lbl_give_feedback_text"));
        binding.toolbar.imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /**
     * The order is finished now: the order status screen, if open, is closed with this one, and
     * my orders are reloaded when shown again.
     */
    private void closeFeedback() {
        // Set before finishing, so the flag is in place when my orders is shown again.
        AppConstants.isNeedReloadMyOrder = true;
        // A null instance is skipped, so closing works whether or not a status screen exists.
        if (OrderStatusActivity.getInstance() != null) {
            OrderStatusActivity.getInstance().finish();
        }
        finish();
    }
}
