// Stand-in for the norroVia SDK's offerwall screen (io.norrovia.offerwall.controller.MCOfferwallActivity, not
// published): a plain activity that shows the ad unit MCOfferwallController started it with. No wall is behind it.
package io.norrovia.offerwall.controller;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

public class MCOfferwallActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView adUnit = new TextView(this);
        adUnit.setText(getIntent().getStringExtra("adunit_id"));
        setContentView(adUnit);
    }
}
