/*
 * Holds two Material cards and their two text views as final fields, set once by the constructor;
 * it inflates nothing and checks nothing, so each field is whatever the caller passed, null
 * included.
 */
package app.binding;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CardPairBinding {
  public final MaterialCardView firstCard;

  public final MaterialCardView secondCard;

  public final MaterialTextView firstText;

  public final MaterialTextView secondText;

  public CardPairBinding(MaterialCardView firstCard, MaterialCardView secondCard,
      MaterialTextView firstText, MaterialTextView secondText) {
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.firstText = firstText;
    this.secondText = secondText;
  }

}
