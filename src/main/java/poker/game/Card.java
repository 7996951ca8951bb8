package poker.game;

import app.audio.GameAssets;

/**
 * A card with a fixed suit and rank that draws either its front or its back image, depending on
 * faceUp.
 */
public class Card extends d1.i_2 {
	
	/**
	 * show/face up
	 */
	boolean faceUp = false;
	
	private boolean selected = false;
	
	@SuppressWarnings("unused")
	private Rank initialRank = Rank.ACE;
	@SuppressWarnings("unused")
	private Suit initialSuit = Suit.CLUB;
	
	private final Suit suit;
	
	private final Rank rank;
	
	/** the front image for displaying the card */
	d1.i_2 frontImage;
	
	/** the image for showing the card back */
	d1.i_2 backImage;
	
	public Card(GameAssets assets, Suit suit, Rank rank, d1.i_2 backImage) {
		this.suit = suit;
		this.rank = rank;
		
		if(assets != null) {
			// set the front image
			this.frontImage = assets.getTexture(getImageName(suit, rank));
			
			// set the back image
			this.backImage = new d1.i_2(backImage);
			
			D(frontImage);
			
			P(frontImage.y(), frontImage.r());
		}
		
	}
	
	public void turnFaceUp() {
		this.faceUp = true;
	}

	public String getImageName(Suit suit, Rank rank) {
		String imageName = "poker_";
		
		if(suit == Suit.HEART)
			imageName = imageName +"heart_";
		else if(suit == Suit.DIAMOND)
			imageName = imageName +"diamond_";
		else if(suit == Suit.SPADE)
			imageName = imageName +"spade_";
		else if(suit == Suit.CLUB)
			imageName = imageName +"club_";
		
		// rank; the ace is numbered 1
		int rankInt = rank.ordinal()+2;
		// Ordinal 0 gives 2 and ordinal 12 gives 14, which becomes 1. A heart of ordinal 12 gives
		// "poker_heart_1".
		if(rankInt == 14)
			rankInt = 1;
		imageName += rankInt;
		
		return imageName;
	}
	
	public Rank getRank() {
		return rank;
	}
	
	public Suit getSuit() {
		return suit;
	}

	public boolean isFaceUp() {
		return faceUp;
	}
	
	public void reset() {
		
		// turn face down
		this.faceUp = false;
		
		// reset scale & rotation
		N(1F);
		M(0F);
	}

	public void setFaceUp(boolean faceUp) {
		this.faceUp = faceUp;
	}

	@Override
	public void o(d1.a_2 c) {
		
		// choose which image to render
		d1.i_2 renderShape = faceUp ? frontImage : backImage;
		
		// mirror this card's state onto the chosen image
		renderShape.P(y(), r());
		renderShape.I(s(), t());
		renderShape.O(v(), w());
		renderShape.M(u());
		
		renderShape.E(q().a);
		renderShape.L(z(), A());
		
		// draw...
		try {
			// Draw errors are printed, not rethrown, so the caller keeps going.
			renderShape.o(c);
		} catch(Exception e) {
			e.printStackTrace();
		}
		
	}

	@Override
	public String toString() {
		// The first letter of the suit, then the rank. A heart gives "H" followed by the rank's
		// string.
		return suit.name().substring(0, 1) + rank;
	}
	
}
