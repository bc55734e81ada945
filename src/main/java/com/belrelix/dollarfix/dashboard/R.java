package com.belrelix.dollarfix.dashboard;

public final class R {
    private R() {
    }

    public static final class dimen {
        private dimen() {
        }

        public static final int dp_20 = 0x7f0700de;
    }

    public static final class id {
        private id() {
        }

        public static final int dashboard = 0x7f090126;
        public static final int del = 0x7f090134;
        public static final int desc = 0x7f090139;
        public static final int edit = 0x7f090181;
        public static final int empty = 0x7f090193;
        public static final int indicator = 0x7f09024f;
        public static final int lback = 0x7f0902d1;
        public static final int left = 0x7f0902d2;
        public static final int mirror = 0x7f090376;
        public static final int right = 0x7f09045c;
        public static final int rv = 0x7f09049a;
        public static final int title = 0x7f090587;
        public static final int tv = 0x7f0905b2;
        public static final int vp = 0x7f09074d;
        public static final int wv = 0x7f090762;
    }

    public static final class layout {
        private layout() {
        }

        public static final int dialog_dashboard_select = 0x7f0c012e;
        public static final int item_dash_board = 0x7f0c0145;
        public static final int item_dash_board_data = 0x7f0c0146;
        public static final int item_dash_board_data_list = 0x7f0c0147;
        public static final int item_dash_board_indicator = 0x7f0c0148;
        public static final int item_dash_board_style = 0x7f0c0149;
        public static final int item_dash_board_style_list = 0x7f0c014a;
        public static final int layout_dash_board = 0x7f0c017c;
        public static final int layout_dash_board_item = 0x7f0c017d;
    }

    public static final class raw {
        private raw() {
        }

        public static final int indicator = 0x7f110005;
        public static final int inner_frame00 = 0x7f110006;
        public static final int inner_frame01 = 0x7f110007;
        public static final int inner_frame02 = 0x7f110008;
        public static final int inner_frame03 = 0x7f110009;
        public static final int inner_frame04 = 0x7f11000a;
        public static final int inner_frame05 = 0x7f11000b;
        public static final int inner_frame06 = 0x7f11000c;
        public static final int inner_frame07 = 0x7f11000d;
        public static final int inner_frame08 = 0x7f11000e;
        public static final int inner_frame09 = 0x7f11000f;
        public static final int inner_frame10 = 0x7f110010;
        public static final int inner_frame11 = 0x7f110011;
        public static final int inner_frame12 = 0x7f110012;
        public static final int inner_frame13 = 0x7f110013;
        public static final int inner_frame14 = 0x7f110014;
        public static final int inner_frame15 = 0x7f110015;
        public static final int inner_frame16 = 0x7f110016;
        public static final int inner_frame17 = 0x7f110017;
        public static final int inner_frame18 = 0x7f110018;
        public static final int inner_frame19 = 0x7f110019;
        public static final int inner_frame20 = 0x7f11001a;
        public static final int inner_frame21 = 0x7f11001b;
        public static final int inner_frame22 = 0x7f11001c;
        public static final int inner_frame23 = 0x7f11001d;
        public static final int inner_frame24 = 0x7f11001e;
        public static final int inner_frame25 = 0x7f11001f;
        public static final int inner_frame26 = 0x7f110020;
        public static final int inner_frame27 = 0x7f110021;
        public static final int inner_frame28 = 0x7f110022;
        public static final int inner_frame29 = 0x7f110023;
        public static final int inner_frame30 = 0x7f110024;
        public static final int inner_frame31 = 0x7f110025;
        public static final int inner_frame32 = 0x7f110026;
        public static final int inner_frame33 = 0x7f110027;
        public static final int inner_frame34 = 0x7f110028;
        public static final int inner_frame35 = 0x7f110029;
        public static final int inner_frame36 = 0x7f11002a;
        public static final int inner_frame37 = 0x7f11002b;
        public static final int inner_frame38 = 0x7f11002c;
        public static final int inner_frame39 = 0x7f11002d;
        public static final int inner_frame40 = 0x7f11002e;
        public static final int inner_frame41 = 0x7f11002f;
        public static final int inner_frame42 = 0x7f110030;
        public static final int inner_frame43 = 0x7f110031;
        public static final int inner_frame44 = 0x7f110032;
        public static final int inner_frame45 = 0x7f110033;
        public static final int inner_frame46 = 0x7f110034;
        public static final int inner_frame47 = 0x7f110035;
        public static final int inner_frame48 = 0x7f110036;
        public static final int inner_frame49 = 0x7f110037;
        public static final int inner_frame50 = 0x7f110038;
        public static final int inner_frame51 = 0x7f110039;
        public static final int inner_frame52 = 0x7f11003a;
        public static final int inner_frame53 = 0x7f11003b;
        public static final int inner_frame54 = 0x7f11003c;
        public static final int inner_frame55 = 0x7f11003d;
        public static final int inner_frame56 = 0x7f11003e;
        public static final int inner_frame57 = 0x7f11003f;
        public static final int inner_frame58 = 0x7f110040;
        public static final int inner_frame59 = 0x7f110041;
        public static final int inner_frame60 = 0x7f110042;
        public static final int inner_frame61 = 0x7f110043;
        public static final int inner_frame62 = 0x7f110044;
        public static final int inner_frame63 = 0x7f110045;
        public static final int inner_frame64 = 0x7f110046;
        public static final int inner_frame65 = 0x7f110047;
        public static final int inner_frame66 = 0x7f110048;
        public static final int inner_frame67 = 0x7f110049;
        public static final int inner_frame68 = 0x7f11004a;
        public static final int inner_frame69 = 0x7f11004b;
        public static final int inner_frame70 = 0x7f11004c;
        public static final int inner_frame71 = 0x7f11004d;
        public static final int load_00 = 0x7f11004f;
        public static final int load_01 = 0x7f110050;
        public static final int load_02 = 0x7f110051;
        public static final int load_03 = 0x7f110052;
        public static final int load_04 = 0x7f110053;
        public static final int load_05 = 0x7f110054;
        public static final int load_06 = 0x7f110055;
        public static final int load_07 = 0x7f110056;
        public static final int load_08 = 0x7f110057;
        public static final int load_09 = 0x7f110058;
        public static final int load_10 = 0x7f110059;
        public static final int load_11 = 0x7f11005a;
        public static final int load_12 = 0x7f11005b;
        public static final int load_13 = 0x7f11005c;
        public static final int load_14 = 0x7f11005d;
        public static final int load_15 = 0x7f11005e;
        public static final int load_16 = 0x7f11005f;
        public static final int load_17 = 0x7f110060;
        public static final int load_18 = 0x7f110061;
        public static final int load_19 = 0x7f110062;
        public static final int load_20 = 0x7f110063;
        public static final int load_21 = 0x7f110064;
        public static final int load_22 = 0x7f110065;
        public static final int load_23 = 0x7f110066;
        public static final int load_24 = 0x7f110067;
        public static final int load_25 = 0x7f110068;
        public static final int load_26 = 0x7f110069;
        public static final int load_27 = 0x7f11006a;
        public static final int outer_frame_00 = 0x7f11006e;
        public static final int outer_frame_01 = 0x7f11006f;
        public static final int outer_frame_02 = 0x7f110070;
        public static final int outer_frame_03 = 0x7f110071;
        public static final int outer_frame_04 = 0x7f110072;
        public static final int outer_frame_05 = 0x7f110073;
        public static final int outer_frame_06 = 0x7f110074;
        public static final int outer_frame_07 = 0x7f110075;
        public static final int outer_frame_08 = 0x7f110076;
        public static final int outer_frame_09 = 0x7f110077;
        public static final int outer_frame_10 = 0x7f110078;
        public static final int outer_frame_11 = 0x7f110079;
        public static final int outer_frame_12 = 0x7f11007a;
        public static final int outer_frame_13 = 0x7f11007b;
        public static final int outer_frame_14 = 0x7f11007c;
        public static final int outer_frame_15 = 0x7f11007d;
        public static final int outer_frame_16 = 0x7f11007e;
        public static final int outer_frame_17 = 0x7f11007f;
        public static final int outer_frame_18 = 0x7f110080;
        public static final int outer_frame_19 = 0x7f110081;
        public static final int outer_frame_20 = 0x7f110082;
        public static final int outer_frame_21 = 0x7f110083;
        public static final int outer_frame_22 = 0x7f110084;
        public static final int outer_frame_23 = 0x7f110085;
        public static final int outer_frame_24 = 0x7f110086;
        public static final int outer_frame_25 = 0x7f110087;
        public static final int outer_frame_26 = 0x7f110088;
        public static final int outer_frame_27 = 0x7f110089;
        public static final int outer_frame_28 = 0x7f11008a;
        public static final int outer_frame_29 = 0x7f11008b;
        public static final int outer_frame_30 = 0x7f11008c;
        public static final int outer_frame_31 = 0x7f11008d;
        public static final int outer_frame_32 = 0x7f11008e;
        public static final int outer_frame_33 = 0x7f11008f;
        public static final int outer_frame_34 = 0x7f110090;
        public static final int outer_frame_35 = 0x7f110091;
        public static final int outer_frame_36 = 0x7f110092;
        public static final int outer_frame_37 = 0x7f110093;
        public static final int outer_frame_38 = 0x7f110094;
        public static final int outer_frame_39 = 0x7f110095;
        public static final int outer_frame_40 = 0x7f110096;
        public static final int outer_frame_41 = 0x7f110097;
        public static final int outer_frame_42 = 0x7f110098;
        public static final int outer_frame_43 = 0x7f110099;
        public static final int outer_frame_44 = 0x7f11009a;
        public static final int outer_frame_45 = 0x7f11009b;
        public static final int outer_frame_46 = 0x7f11009c;
        public static final int outer_frame_47 = 0x7f11009d;
        public static final int outer_frame_48 = 0x7f11009e;
        public static final int outer_frame_49 = 0x7f11009f;
        public static final int outer_frame_50 = 0x7f1100a0;
        public static final int outer_frame_51 = 0x7f1100a1;
        public static final int outer_frame_52 = 0x7f1100a2;
        public static final int outer_frame_53 = 0x7f1100a3;
        public static final int outer_frame_54 = 0x7f1100a4;
        public static final int outer_frame_55 = 0x7f1100a5;
        public static final int outer_frame_56 = 0x7f1100a6;
        public static final int outer_frame_57 = 0x7f1100a7;
        public static final int outer_frame_58 = 0x7f1100a8;
        public static final int outer_frame_59 = 0x7f1100a9;
        public static final int outer_frame_60 = 0x7f1100aa;
        public static final int outer_frame_61 = 0x7f1100ab;
        public static final int outer_frame_62 = 0x7f1100ac;
        public static final int outer_frame_63 = 0x7f1100ad;
        public static final int outer_frame_64 = 0x7f1100ae;
        public static final int outer_frame_65 = 0x7f1100af;
        public static final int outer_frame_66 = 0x7f1100b0;
        public static final int outer_frame_67 = 0x7f1100b1;
        public static final int outer_frame_68 = 0x7f1100b2;
        public static final int outer_frame_69 = 0x7f1100b3;
        public static final int outer_frame_70 = 0x7f1100b4;
        public static final int outer_frame_71 = 0x7f1100b5;
        public static final int outer_frame_72 = 0x7f1100b6;
        public static final int outer_frame_73 = 0x7f1100b7;
        public static final int outer_light = 0x7f1100b8;
    }
}
