package app.image

/**
 * The direction of the gesture on the image viewer, once the finger has moved past the touch
 * slop: up or down swipes the viewer away, left or right turns the page.
 */
enum class ImageState {
    NOT_DETECTED,
    UP,
    DOWN,
    LEFT,
    RIGHT,
}
