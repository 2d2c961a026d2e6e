package span

/**
 * What a clickable rich-text span carries (a user, a game, a topic, a video ...); the span click
 * listeners tell the kinds apart with `is`.
 */
interface AtSpanInfo
