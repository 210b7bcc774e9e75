package com.renvavan.cncnews.asynchttp.responebo;

/**
 * An ads answer (column and floating ads): body.subject_set holds the ads, as in the start images'.
 */
public class ResponseAd extends ResponseStartPageImageInfo {
}
