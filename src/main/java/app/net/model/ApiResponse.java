package app.net.model;

/**
 * Reply read by ActivitySplash for request 501; no member of it is read.
 */
public class ApiResponse {
}
