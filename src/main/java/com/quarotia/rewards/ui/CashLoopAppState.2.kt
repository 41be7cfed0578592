package com.quarotia.rewards.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController

@Composable
fun rememberCashLoopAppState(
	navController: NavHostController = rememberNavController(),
	context: Context = LocalContext.current
): CashLoopAppState {
	// The state is rebuilt only when the controller or context changes, so it survives
	// recomposition but never holds a stale controller.
	return remember(navController, context) {
		CashLoopAppState(navController, context)
	}
}
