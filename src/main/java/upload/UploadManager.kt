package upload

/** Uploads the files attached to messages. */
class UploadManager
