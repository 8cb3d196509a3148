package com;

/**
 * A bucket of images on the device: its bucket id, display name and the path of its first image.
 */
public class Album extends MediaImage {
}
