package com.android.launcher3;

/**
 * The launcher activity as the drawer scrim reads it: its hotseat and its state manager.
 */
public abstract class MvS0Cbc9hY9nc2w0KoGQJVzr50Ad extends CaFUlhianBrxgaFKyY95XC6jn6gUv {
    // The hotseat
    public Hotseat jHvuZNFEnyljLYPPpXR5fTckdIO;
    // The state manager
    public final lqVGAiWIht Pf4EOj65Oj = new lqVGAiWIht();
}
