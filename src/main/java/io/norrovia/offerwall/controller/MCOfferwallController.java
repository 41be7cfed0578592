/*
 * Launches MCOfferwallActivity for a given ad unit id, using the Context supplied at construction.
 */
package io.norrovia.offerwall.controller;

import android.content.Context;
import android.content.Intent;

public class MCOfferwallController {
    Context _context;

    public MCOfferwallController(Context context) {
        _context = context;
    }

    public void Show(String AdunitId) {
        Intent intent = new Intent(_context, MCOfferwallActivity.class);
        // NEW_TASK lets a non-Activity Context start the activity; SINGLE_TOP reuses an instance
        // already on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("adunit_id", AdunitId);
        _context.startActivity(intent);
    }
}
