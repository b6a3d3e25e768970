// Stand-in for IjkTimedText of ijkplayer (tv.danmaku.ijk.media.player), an outside native player no
// registry serves. Written from its callers, which name it only as a listener argument: a piece of
// subtitle text.
package tv.danmaku.ijk.media.player;

public class IjkTimedText {
}
