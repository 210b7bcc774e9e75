/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.renvavan.cncnews.module;

class UnusedPlaceholder {
}
