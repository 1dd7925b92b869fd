/*
 * Builds the fixed table of text layouts, one entry per card frame, which other code reads through
 * the static models list. Each entry gives four text items, each with text, size, colour, x, y and
 * a font asset path, in the argument order of Cruse_HNYTextModel. The list exists only after this
 * constructor runs. Each new instance replaces it with a fresh list of 15 entries.
 */
package com.pelverio.custom.textview;

import com.pelverio.wedding.invitationcard.maker.Cruse_Utils;

import java.util.ArrayList;

public class Cruse_Dimention_frame {

    /**
     * Public and static, so every reader shares the list built by the latest constructor call;
     * index i is the i-th entry added below.
     */
    public static ArrayList<Cruse_HNYTextModel> models;


   public Cruse_Dimention_frame()
   {
       models=new ArrayList<>();
       // The first entry uses fixed words for all four texts. Every later entry takes its second
       // and third texts from Cruse_Utils.name, read once at this point, so a later change to that
       // field appears only after the list is rebuilt.
       models.add(new Cruse_HNYTextModel(2,"Date",28,"#575d47",321,934,"fonts/2_Felipa-Regular.otf","Time",28,"#575d47",321,999,"fonts/2_Felipa-Regular.otf","Name",28,"#575d47",40,787,"fonts/2_Felipa-Regular.otf","Name",28,"#575d47",410,787,"fonts/2_Felipa-Regular.otf"));
       // From here on, the first text is " Date" with a leading space, and the second item sits
       // below the first at the same x, for example 328,952 then 328,1010.
       models.add(new Cruse_HNYTextModel(2," Date",28,"#836666",328,952,"fonts/2_Felipa-Regular.otf", Cruse_Utils.name,28,"#836666",328,1010,"fonts/2_Felipa-Regular.otf", Cruse_Utils.name,28,"#836666",234,668,"fonts/2_Felipa-Regular.otf","Name",28,"#836666",234,810,"fonts/2_Felipa-Regular.otf"));
       models.add(new Cruse_HNYTextModel(2," Date",28,"#444141",307,868,"fonts/3_BALLW_0.TTF", Cruse_Utils.name,28,"#444141",307,965,"fonts/3_BALLW_0.TTF", Cruse_Utils.name,28,"#444141",91,604,"fonts/3_BALLW_0.TTF","Name",28,"#444141",436,740,"fonts/3_BALLW_0.TTF"));
       models.add(new Cruse_HNYTextModel(2," Date",28,"#4b0017",327,1118,"fonts/4_GreatVibes-Regular.otf", Cruse_Utils.name,28,"#4b0017",327,1191,"fonts/4_GreatVibes-Regular.otf", Cruse_Utils.name,28,"#4b0017",40,800,"fonts/4_GreatVibes-Regular.otf","Name",28,"#4b0017",400,940,"fonts/4_GreatVibes-Regular.otf"));
       // This is the only entry whose second item has a different x from the first: 306 and 319.
       models.add(new Cruse_HNYTextModel(2," Date",24,"#4f4e52",306,1012,"fonts/5_GreatVibes-Regular.otf", Cruse_Utils.name,24,"#4f4e52",319,1096,"fonts/5_GreatVibes-Regular.otf", Cruse_Utils.name,24,"#4f4e52",91,719,"fonts/5_GreatVibes-Regular.otf","Name",24,"#4f4e52",425,842,"fonts/5_GreatVibes-Regular.otf"));
       // Items three and four switch to white at size 20, while the first two stay in #a74c6f at
       // size 24.
       models.add(new Cruse_HNYTextModel(2," Date",24,"#a74c6f",316,1081,"fonts/6_Arvo-Regular.ttf", Cruse_Utils.name,24,"#a74c6f",316,1162,"fonts/6_Arvo-Regular.ttf", Cruse_Utils.name,20,"#ffffff",270,819,"fonts/6_Arvo-Regular.ttf","Name",20,"#ffffff",270,935,"fonts/6_Arvo-Regular.ttf"));
       models.add(new Cruse_HNYTextModel(2," Date",24,"#5b5b5f",287,978,"fonts/7_AlexBrush-Regular.ttf", Cruse_Utils.name,24,"#5b5b5f",287,1052,"fonts/7_AlexBrush-Regular.ttf", Cruse_Utils.name,24,"#5b5b5f",60,680,"fonts/7_AlexBrush-Regular.ttf","Name",24,"#5b5b5f",425,812,"fonts/7_AlexBrush-Regular.ttf"));
       models.add(new Cruse_HNYTextModel(2," Date",28,"#7c585a",314,1110,"fonts/8_Mightype Script.otf", Cruse_Utils.name,28,"#7c585a",314,1180,"fonts/8_Mightype Script.otf", Cruse_Utils.name,28,"#7c585a",96,836,"fonts/8_Mightype Script.otf","Name",28,"#7c585a",425,962,"fonts/8_Mightype Script.otf"));
       // Items three and four share y 680 and differ only in x, 122 and 415.
       models.add(new Cruse_HNYTextModel(2," Date",28,"#ffffff",323,834,"fonts/9_EuphoriaScript-Regular.otf", Cruse_Utils.name,28,"#ffffff",323,953,"fonts/9_EuphoriaScript-Regular.otf", Cruse_Utils.name,28,"#ffffff",122,680,"fonts/9_EuphoriaScript-Regular.otf","Name",28,"#ffffff",415,680,"fonts/9_EuphoriaScript-Regular.otf"));
       models.add(new Cruse_HNYTextModel(2," Date",28,"#fb004a",330,1120,"fonts/10_GreatVibes-Regular.otf", Cruse_Utils.name,28,"#fb004a",330,1190,"fonts/10_GreatVibes-Regular.otf", Cruse_Utils.name,28,"#fb004a",138,880,"fonts/10_GreatVibes-Regular.otf","Name",28,"#fb004a",400,980,"fonts/10_GreatVibes-Regular.otf"));
       // Sizes drop to 18 for the first two items and to 16 for the last two.
       models.add(new Cruse_HNYTextModel(2," Date",18,"#09131f",304,929,"fonts/11_Digory_Doodles_PS.ttf", Cruse_Utils.name,18,"#09131f",304,1019,"fonts/11_Digory_Doodles_PS.ttf", Cruse_Utils.name,16,"#09131f",123,617,"fonts/11_Digory_Doodles_PS.ttf","Name",16,"#09131f",400,812,"fonts/11_Digory_Doodles_PS.ttf"));
       models.add(new Cruse_HNYTextModel(2," Date",24,"#191919",363,1041,"fonts/12_Domine-Regular_0.ttf", Cruse_Utils.name,24,"#191919",363,1136,"fonts/12_Domine-Regular_0.ttf", Cruse_Utils.name,24,"#191919",155,780,"fonts/12_Domine-Regular_0.ttf","Name",24,"#191919",420,892,"fonts/12_Domine-Regular_0.ttf"));
       // Smallest sizes in the table: 14 for the first two items and 15 for the other two.
       models.add(new Cruse_HNYTextModel(2," Date",14,"#58595b",306,1028,"fonts/13_Digory_Doodles_PS.ttf", Cruse_Utils.name,14,"#58595b",306,1112,"fonts/13_Digory_Doodles_PS.ttf", Cruse_Utils.name,15,"#58595b",65,853,"fonts/13_Digory_Doodles_PS.ttf","Name",15,"#58595b",415,852,"fonts/13_Digory_Doodles_PS.ttf"));
       models.add(new Cruse_HNYTextModel(2," Date",28,"#131718",316,1039,"fonts/14_GreatVibes-Regular.otf", Cruse_Utils.name,28,"#131718",316,1133,"fonts/14_GreatVibes-Regular.otf", Cruse_Utils.name,28,"#131718",150,753,"fonts/14_GreatVibes-Regular.otf","Name",28,"#131718",390,876,"fonts/14_GreatVibes-Regular.otf"));
       // The last entry, at index 14.
       models.add(new Cruse_HNYTextModel(2," Date",27,"#e7a512",214,955,"fonts/15_Balkeno_0.ttf", Cruse_Utils.name,27,"#e7a512",214,1055,"fonts/15_Balkeno_0.ttf", Cruse_Utils.name,27,"#e7a512",85,660,"fonts/15_Balkeno_0.ttf","Name",27,"#e7a512",250,840,"fonts/15_Balkeno_0.ttf"));
   }

}
