/*
 * Changing a wire string changes what the server receives; renaming a constant doesn't.
 */
package com.quarotia.rewards.data.models

/** The feed screens the server builds sections for; [wire] goes into `?screen=`. */
enum class HomeScreen(val wire: String) {
    Home("home"),
    Earn("earn"),
    Games("games"),
    Surveys("surveys"),
}
