/*
 * Builds and reads a local SQLite store of short text entries, each tagged with a category.
 * Constructing Cruse_Database opens a writable handle at once, and on the first open of a missing
 * database file the helper calls onCreate, which makes the single table and seeds 39 rows. Every
 * read method then queries that same held handle and returns a Cursor ordered by ascending _id.
 * Each read filters either by a fixed category literal or by a bound argument, except getData,
 * which takes every row. onUpgrade does nothing, so rows and schema come only from onCreate.
 */
package com.pelverio.wedding.invitationcard.maker;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Cruse_Database extends SQLiteOpenHelper {

	/**
	 * Column names shared by the CREATE statement, every insert and every query. Renaming one here
	 * changes all of them, but a database file that already exists keeps its old columns because
	 * onUpgrade does nothing.
	 */
	public static final String KEY_DB_ID = "_id";
	public static final String KEY_DB_QUOTE = "quote";
	public static final String KEY_DB_CATEGORY = "category";
	public static final String name = "name";

	/**
	 * File name and schema version handed to SQLiteOpenHelper. Raising VERSION makes the helper
	 * call the empty onUpgrade on existing installs, so their rows stay as they are.
	 */
	private static String DB_NAME = "HindiStatusDB";
	private static int VERSION = 1;
	private static final String DB_TABLE = "dbtable";

	/**
	 * Writable handle opened once in the constructor and reused by every query method. Cursors
	 * returned from it belong to the caller to close.
	 */
	private SQLiteDatabase mDB;

	/**
	 * Opening the database here, rather than on first query, means the first construction runs
	 * onCreate and all of its inserts on the calling thread before the constructor returns.
	 */
	public Cruse_Database(Context context) {
		super(context, DB_NAME, null, VERSION);
		this.mDB = this.getWritableDatabase();

	}

	/**
	 * Runs only when the database file does not exist yet. The table is created first because
	 * every insert after it targets dbtable. Each row is written by its own execSQL call, and _id
	 * is left to AUTOINCREMENT, so on a fresh table the rows get ids 1 to 39 in insertion order.
	 */
	@Override
	public void onCreate(SQLiteDatabase db) {
		String sql;

		sql = "create table " + DB_TABLE + " ( "
				+ KEY_DB_ID + " integer primary key autoincrement , "
				+ KEY_DB_CATEGORY + " text , "
				+ KEY_DB_QUOTE + " text) ";
		db.execSQL(sql);

		// Values are pasted straight into the SQL inside single quotes. Any text added here must
		// not contain an ASCII apostrophe unless it is doubled as two quotes; otherwise the
		// literal ends early, execSQL throws, and onCreate is aborted.
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( "
				+ "'"
				+ "Funny"
				+ "'"
				+ ","
				+ "'"
				+ "Because of you I can feel myself slowly but surely becoming the me I have always dreamed of being."
				+ "'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( "
				+ "'"
				+ "Funny"
				+ "'"
				+ ","
				+ "'"
				+ "The best thing to hold onto in life is each other."
				+ "'" + ") ";
		db.execSQL(sql);
		sql = "insert into "
				+ DB_TABLE
				+ " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( "
				+ "'"
				+ "Funny"
				+ "'"
				+ ","
				+ "'"
				+ "In the arithmetic of love, one plus one equals everything, and two minus one equals nothing." 
				+ "'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( "
				+ "'"
				+ "Funny"
				+ "'"
				+ ","
				+ "'"
				+ "Being someones first love may be great, but to be their last is beyond perfect" 
				+ "'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( "
				+ "'"
				+ "Funny"
				+ "'"
				+ ","
				+ "'"
				+ "Being deeply loved by someone gives you strength, while loving someone deeply gives you courage." 
				+ "'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( "
				+ "'"
				+ "Funny"
				+ "'"
				+ ","
				+ "'"
				+ "Grow old along with me; the best is yet to be." 
				+ "'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( "
				+ "'"
				+ "Funny"
				+ "'"
				+ ","
				+ "'"
				+ "Love never gives up, never loses faith, is always hopeful and endures through every circumstance." 
				+ "'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( "
				+ "'"
				+ "Funny"
				+ "'"
				+ ","
				+ "'"
				+ "Love is life. And if you miss love, you miss life." 
				+ "'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( "
				+ "'"
				+ "Funny"
				+ "'"
				+ ","
				+ "'"
				+ "To get the full value of joy you must have someone to divide it with." 
				+ "'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( "
				+ "'"
				+ "Funny"
				+ "'"
				+ ","
				+ "'"
				+ "Love one another and you will be happy. It\u2019s as simple and as difficult as that." 
				+ "'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( "
				+ "'"
				+ "Funny"
				+ "'"
				+ ","
				+ "'"
				+ "My heart to you is given Oh do give yours to me We ll lock them up together." 
				+ "'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( "
				+ "'"
				+ "Funny"
				+ "'"
				+ ","
				+ "'"
				+ "You can give without loving, but you can never love without giving" 
				+ "'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( "
				+ "'"
				+ "Funny"
				+ "'"
				+ ","
				+ "'"
				+ "You know you are in love when you cant fall asleep because reality is finally better than your dreams." 
				+ "'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( "
				+ "'"
				+ "Funny"
				+ "'"
				+ ","
				+ "'"
				+ "Only once in your life I truly believe you find someone who can completely turn your world around" 
				+ "'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( "
				+ "'"
				+ "Funny"
				+ "'"
				+ ","
				+ "'"
				+ "Love grows by giving. The love we give away is the only love we keep. The only way to retain love is to give it away." 
				+ "'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( "
				+ "'"
				+ "Funny"
				+ "'"
				+ ","
				+ "'"
				+ "Congratulations! God bless you today and for the rest of your married lives" 
				+ "'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( "
				+ "'"
				+ "Funny"
				+ "'"
				+ ","
				+ "'"
				+ "A happy man marries the girl he loves. A happier man loves the girl he marries" 
				+ "'" + ") ";
		db.execSQL(sql);
		// This row repeats the previous one word for word. Nothing in the table is unique except
		// _id, so both rows are stored, and getByQoute on this text returns two rows, ids 17 and
		// 18.
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( "
				+ "'"
				+ "Funny"
				+ "'"
				+ ","
				+ "'"
				+ "A happy man marries the girl he loves. A happier man loves the girl he marries" 
				+ "'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( "
				+ "'"
				+ "Funny"
				+ "'"
				+ ","
				+ "'"
				+ "I was incomplete without you. I thank God that we met and we are together now." 
				+ "'" + ") ";
		db.execSQL(sql);
	     // From here each of the other four categories gets five short rows: Attitude takes ids 20
	     // to 24, Dard 25 to 29, Friendship 30 to 34 and Love 35 to 39. In these rows the closing
	     // quote of the category and the opening quote of the text share one literal. The first
	     // value keeps a trailing space inside its quotes, and an exact match must include that
	     // space.
	     sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( " + "'" + "Attitude" + "','attitude 1 '" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( " + "'" + "Attitude" + "','att 2'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( " + "'" + "Attitude" + "','att 3'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( " + "'" + "Attitude" + "','att 4'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( " + "'" + "Attitude" + "','att 5'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( " + "'" + "Dard" + "','dard 1'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( " + "'" + "Dard" + "','dard 2'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( " + "'" + "Dard" + "','dard 3'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( " + "'" + "Dard" + "','dard 4'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( " + "'" + "Dard" + "','dard 5'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( " + "'" + "Friendship" + "','frnd 1'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( " + "'" + "Friendship" + "','frnd 2'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( " + "'" + "Friendship" + "','frnd 3'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( " + "'" + "Friendship" + "','frnd 4'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( " + "'" + "Friendship" + "','frnd 5'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( " + "'" + "Love" + "','love 1'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( " + "'" + "Love" + "','love 2'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( " + "'" + "Love" + "','love 3'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( " + "'" + "Love" + "','love 4'" + ") ";
		db.execSQL(sql);
		sql = "insert into " + DB_TABLE + " ( "
				+ KEY_DB_CATEGORY
				+ ","
				+ KEY_DB_QUOTE
				+ " )  values ( " + "'" + "Love" + "','love 5'" + ") ";
		db.execSQL(sql);
	}

	/**
	 * Empty, so a raised VERSION neither alters the table nor reseeds it.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/**
	 * Every row of every category, lowest _id first. The three columns sit at cursor indexes 0, 1
	 * and 2 in the order listed.
	 */
	public Cursor getData() {
		return mDB.query(DB_TABLE, new String[] { KEY_DB_ID, KEY_DB_CATEGORY,
				KEY_DB_QUOTE }, null, null, null, null, KEY_DB_ID + " asc ");
	}

	/**
	 * Category comparison is exact and case-sensitive under SQLite's default text collation, so
	 * this matches the 19 rows seeded as Funny, ids 1 to 19.
	 */
	public Cursor getFunny() {
		return mDB.query(DB_TABLE, new String[] { KEY_DB_ID, KEY_DB_CATEGORY,
				KEY_DB_QUOTE },
				KEY_DB_CATEGORY + " = '" + "Funny" + "' ", null, null, null,
				KEY_DB_ID + " asc ");
	}

	/**
	 * Same pattern with the literal Attitude; on seeded data this returns ids 20 to 24.
	 */
	public Cursor getAttitude() {
		return mDB.query(DB_TABLE, new String[] { KEY_DB_ID, KEY_DB_CATEGORY,
				KEY_DB_QUOTE }, KEY_DB_CATEGORY + " = '" + "Attitude" + "' ",
				null, null, null, KEY_DB_ID + " asc ");
	}

	/**
	 * On seeded data this returns the Dard rows, ids 25 to 29.
	 */
	public Cursor getDard() {
		return mDB.query(DB_TABLE, new String[] { KEY_DB_ID, KEY_DB_CATEGORY,
				KEY_DB_QUOTE },
				KEY_DB_CATEGORY + " = '" + "Dard" + "' ", null, null, null,
				KEY_DB_ID + " asc ");
	}

	/**
	 * On seeded data this returns the Friendship rows, ids 30 to 34.
	 */
	public Cursor getFriendship() {
		return mDB.query(DB_TABLE, new String[] { KEY_DB_ID, KEY_DB_CATEGORY,
				KEY_DB_QUOTE },
				KEY_DB_CATEGORY + " = '" + "Friendship" + "' ", null, null,
				null, KEY_DB_ID + " asc ");
	}

	/**
	 * Capitalised Love matches ids 35 to 39; lowercase love would match nothing.
	 */
	public Cursor getLove() {
		return mDB.query(DB_TABLE, new String[] { KEY_DB_ID, KEY_DB_CATEGORY,
				KEY_DB_QUOTE },
				KEY_DB_CATEGORY + " = '" + "Love" + "' ", null, null, null,
				KEY_DB_ID + " asc ");
	}

	/**
	 * Filters on lowercase mother, and onCreate seeds no row with that category, so on seeded data
	 * this Cursor is empty. getSad and getSweet behave the same way with sad and sweet.
	 */
	public Cursor getMother() {
		return mDB.query(DB_TABLE, new String[] { KEY_DB_ID, KEY_DB_CATEGORY,
				KEY_DB_QUOTE },
				KEY_DB_CATEGORY + " = '" + "mother" + "' ", null, null, null,
				KEY_DB_ID + " asc ");
	}

	public Cursor getSad() {
		return mDB.query(DB_TABLE, new String[] { KEY_DB_ID, KEY_DB_CATEGORY,
				KEY_DB_QUOTE },
				KEY_DB_CATEGORY + " = '" + "sad" + "' ", null, null, null,
				KEY_DB_ID + " asc ");
	}

	public Cursor getSweet() {
		return mDB.query(DB_TABLE, new String[] { KEY_DB_ID, KEY_DB_CATEGORY,
				KEY_DB_QUOTE },
				KEY_DB_CATEGORY + " = '" + "sweet" + "' ", null, null, null,
				KEY_DB_ID + " asc ");
	}

	/**
	 * Matches the whole quote text exactly through a bound ? argument, so the input needs no quote
	 * escaping. String.valueOf turns a null argument into the text null, which matches no seeded
	 * row, instead of throwing. The stored attitude 1 row is found only when the argument includes
	 * its trailing space.
	 */
	public Cursor getByQoute(String qoute) {
		return mDB.query(DB_TABLE, new String[] { KEY_DB_ID, KEY_DB_CATEGORY,
				KEY_DB_QUOTE },
				KEY_DB_QUOTE + " = ?", new String[] { String.valueOf(qoute) }, null, null,
				KEY_DB_ID + " asc ");
	}

	/**
	 * Looks up a category through a bound argument but projects only the quote column. The quote
	 * is therefore at index 0, and _id and category cannot be read from this Cursor. For example,
	 * getByCat("Love") yields love 1 to love 5 in id order, while love in lowercase yields
	 * nothing.
	 */
	public Cursor getByCat(String cat) {
		return mDB.query(DB_TABLE, new String[] { KEY_DB_QUOTE },
				KEY_DB_CATEGORY + " = ?", new String[] { String.valueOf(cat) }, null, null,
				KEY_DB_ID + " asc ");
	}
}
