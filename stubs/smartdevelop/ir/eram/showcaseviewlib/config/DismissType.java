// Stand-in for the GuideView showcase library (smartdevelop.ir.eram.showcaseviewlib.config.DismissType): which tap dismisses a guide.
package smartdevelop.ir.eram.showcaseviewlib.config;

public enum DismissType {
    outside,
    anywhere,
    targetView
}
