package com.pridafen.app.media;

/** EventBus event: the saved drafts changed, so lists of them reload. */
public class ResetDraftsEvent {
}
