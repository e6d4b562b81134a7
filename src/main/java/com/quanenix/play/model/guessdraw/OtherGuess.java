/*
 * Public-field record pairing one word string with a list of image strings.
 */
package com.quanenix.play.model.guessdraw;

import java.util.List;

public class OtherGuess {
    public List<String> arr_img;
    public String word;
}
