// Stand-in for the norroVia SDK's web-bridge command interface (not published): each command answers with JSON text.
package io.norrovia.offerwall.service.command;

import android.content.Context;

import org.json.JSONObject;

public interface ICommand {
    String execute(Context context, JSONObject jsonParams);
}
