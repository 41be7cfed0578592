package io.norrovia.offerwall;

public final class R {
  private R() {}

  public static final class drawable {
    public static int mc_bg_badge_progress = 0x7f0700f4;
    public static int mc_bg_badge_promo = 0x7f0700f5;
    public static int mc_bg_thumbnail = 0x7f0700f6;

    private drawable() {}
  }

  public static final class id {
    public static int close_button = 0x7f0900a3;
    public static int mc_iv_currency = 0x7f090163;
    public static int mc_iv_thumbnail = 0x7f090164;
    public static int mc_tv_badge_progress = 0x7f090165;
    public static int mc_tv_badge_promo = 0x7f090166;
    public static int mc_tv_name = 0x7f090167;
    public static int mc_tv_reward = 0x7f090168;
    public static int progressBar = 0x7f0901ab;
    public static int toolbar = 0x7f090224;
    public static int web_view = 0x7f090244;

    private id() {}
  }

  public static final class layout {
    public static int mc_item_campaign = 0x7f0c0055;
    public static int offerwall = 0x7f0c0066;

    private layout() {}
  }
}
