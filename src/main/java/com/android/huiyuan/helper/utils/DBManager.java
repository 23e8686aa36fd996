/*
 * Gives read access to a bundled SQLite file of provinces, cities, counties and streets that is
 * copied from the app assets into the app's databases directory. copyDBFile must run before any
 * query: each query opens the file with openOrCreateDatabase, which would create an empty file,
 * and rawQuery would then fail on the missing table. Every query opens its own connection, maps
 * each row to a model carrying the name, a sort letter from GetCountryNameSort and ids, then
 * closes the cursor and database, so no connection is shared between calls. Some list methods then
 * sort by first pinyin letter with the inner comparators.
 */
package com.android.huiyuan.helper.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.base.library.model.City;
import com.base.library.model.County;
import com.base.library.model.Province;
import com.base.library.model.Street;
import com.base.library.pinyin.GetCountryNameSort;
import com.base.library.util.EmptyUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class DBManager {
    private static final String DB_NAME = "area.db";//数据库名称
    /**
     * Asset that is copied byte for byte into DB_PATH under DB_NAME.
     */
    private static final String ASSETS_NAME = "area.db";
    /**
     * Copy chunk size in bytes; it only sets how many read and write passes the copy takes.
     */
    private static final int BUFFER_SIZE = 1024;
    private static final String TABLE_PROVINCE_NAME="Province";
    private static final String TABLE_CITY_NAME = "City";
    private static final String TABLE_COUNTY_NAME = "County";
    private static final String TABLE_STREET_NAME = "Street";

    /**
     * Column names used both to read rows and as parent keys: a city row points to its province by
     * province_id, a county to its city by city_id, and a street to its county by county_id.
     */
    private static final String PROVINCE_ID="province_id";
    private static final String CITY_ID="city_id";
    private static final String COUNTY_ID="county_id";
    private static final String ID ="id";
    private static final String NAME="name";

    /**
     * With a data directory of /data and package p, this yields /data/data/p/databases/, ending in
     * a separator so DB_NAME can be appended directly.
     */
    private String DB_PATH;
    private Context mContext;
    public DBManager(Context context){
        mContext=context;
        DB_PATH=File.separator+"data" + Environment.getDataDirectory().getAbsolutePath()+File.separator+context.getPackageName()+File.separator+"databases"+File.separator;
    }

    /**
     * Copies only when the target file is absent, so an existing database file is never replaced,
     * even if the asset holds newer data.
     */
    public void copyDBFile(){
        File dir=new File(DB_PATH);
        if (!dir.exists()){
            dir.mkdirs();
        }
        File dbFile=new File(DB_PATH+DB_NAME);
        if (!dbFile.exists()){
            try {
                InputStream inputStream=mContext.getResources().getAssets().open(ASSETS_NAME);
                OutputStream outputStream=new FileOutputStream(dbFile);
                byte[] buffer=new byte[BUFFER_SIZE];
                int count;
                // read returns -1 at end of stream, which ends the loop; each pass writes only the
                // count actually read, so a last partial chunk is not padded.
                while ((count=inputStream.read(buffer,0,buffer.length))>0){
                    outputStream.write(buffer,0,count);
                }
                outputStream.flush();
                outputStream.close();
                inputStream.close();;
            } catch (IOException e) {
                e.printStackTrace();
                dbFile.delete();
            }
        }

    }
    /**
     * Returns every street with its county as parent id, ordered by the first pinyin letter.
     */
    public List<Street> getAllStreet(){
        List<Street> streetList=new ArrayList<>();
        SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(DB_PATH+DB_NAME,null);
        Cursor cursor=db.rawQuery("select * from "+TABLE_STREET_NAME,null);
        while (cursor.moveToNext()){
            String name=cursor.getString(cursor.getColumnIndex(NAME));
            String sortLetter=GetCountryNameSort.getSortLetter(name);
            String id=cursor.getString(cursor.getColumnIndex(ID));
            String parentId=cursor.getString(cursor.getColumnIndex(COUNTY_ID));
            streetList.add(new Street(name,sortLetter,id,parentId));
        }
        cursor.close();
        db.close();
        // Collections.sort is stable, so streets sharing a first letter keep the order the query
        // returned them in.
        Collections.sort(streetList,new StreetComparator());
        return streetList;
    }
    public List<County> getAllCounty(){
        List<County> countyList=new ArrayList<>();
       SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(DB_PATH+DB_NAME,null);
       Cursor cursor=db.rawQuery("select * from "+TABLE_COUNTY_NAME,null);
        while (cursor.moveToNext()){
            String name=cursor.getString(cursor.getColumnIndex(NAME));
            String sortLetter=GetCountryNameSort.getSortLetter(name);
            String id=cursor.getString(cursor.getColumnIndex(ID));
            String parentId=cursor.getString(cursor.getColumnIndex(CITY_ID));
            countyList.add(new County(name,sortLetter,id,parentId));
        }
        cursor.close();
        db.close();
        Collections.sort(countyList,new CountyComparator());
        return countyList;
    }

    public List<City> getAllCities(){
        List<City> cityList=new ArrayList<>();
        SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(DB_PATH+DB_NAME,null);
        Cursor cursor=db.rawQuery("select * from "+TABLE_CITY_NAME,null);
        while (cursor.moveToNext()){
            String name=cursor.getString(cursor.getColumnIndex(NAME));
            String sortLetter=GetCountryNameSort.getSortLetter(name);
            String id=cursor.getString(cursor.getColumnIndex(ID));
            String parentId=cursor.getString(cursor.getColumnIndex(PROVINCE_ID));
            cityList.add(new City(name,sortLetter,id,parentId));
        }
        cursor.close();
        db.close();
        Collections.sort(cityList,new CityComparator());
        return cityList;
    }
    /**
     * Unlike the other getAll methods, provinces come back in query order without sorting, and
     * carry no parent id.
     */
    public List<Province> getAllProvince(){
        List<Province> provinceList=new ArrayList<>();
        SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(DB_PATH+DB_NAME,null);
        Cursor cursor=db.rawQuery("select * from "+TABLE_PROVINCE_NAME,null);
        while (cursor.moveToNext()){
            String name=cursor.getString(cursor.getColumnIndex(NAME));
            String sortLetter=GetCountryNameSort.getSortLetter(name);
            String id=cursor.getString(cursor.getColumnIndex(ID));
            provinceList.add(new Province(name,sortLetter,id));
        }

        cursor.close();
        db.close();
        return provinceList;
    }

    /**
     * Cities whose province_id equals the given id, bound as a query argument, in query order and
     * unsorted.
     */
    public List<City> selectFormCity(String provinceId){
        List<City> cityList=new ArrayList<>();
        SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(DB_PATH+DB_NAME,null);
        Cursor cursor=db.rawQuery("select * from "+TABLE_CITY_NAME +" where province_id=?",
                new String[]{provinceId});
        while (cursor.moveToNext()){
            String name=cursor.getString(cursor.getColumnIndex(NAME));
            String sortLetter=GetCountryNameSort.getSortLetter(name);
            String id=cursor.getString(cursor.getColumnIndex(ID));
            String parentId=cursor.getString(cursor.getColumnIndex(PROVINCE_ID));
            cityList.add(new City(name,sortLetter,id,parentId));
        }
        cursor.close();
        db.close();
        return cityList;
    }
    /**
     * Returns null when no province has this exact name; if several rows share the name, the loop
     * keeps the id of the last one.
     */
    public String getProvinceId(String provinceName){
        String provinceId=null;
        SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(DB_PATH+DB_NAME,null);
        Cursor cursor=db.rawQuery("select * from "+TABLE_PROVINCE_NAME +" where name=?",
                new String[]{provinceName});
        while (cursor.moveToNext()){
            provinceId=cursor.getString(cursor.getColumnIndex(ID));
        }
        cursor.close();
        db.close();
        return provinceId;
    }

    /**
     * Same lookup rule as getProvinceId: null on no match, last row's id on duplicate names.
     */
    public String getCityId(String cityName){
        String cityId=null;
        SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(DB_PATH+DB_NAME,null);
        Cursor cursor=db.rawQuery("select * from "+TABLE_CITY_NAME +" where name=?",
                new String[]{cityName});
        while (cursor.moveToNext()){
            cityId=cursor.getString(cursor.getColumnIndex(ID));
        }
        cursor.close();
        db.close();
        return cityId;
    }
    /**
     * Same lookup rule as getProvinceId, applied to the county table.
     */
    public String getCountyId(String countyName){
        String countyId=null;
        SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(DB_PATH+DB_NAME,null);
        Cursor cursor=db.rawQuery("select * from "+TABLE_COUNTY_NAME +" where name=?",
                new String[]{countyName});
        while (cursor.moveToNext()){
            countyId=cursor.getString(cursor.getColumnIndex(ID));
        }
        cursor.close();
        db.close();
        return countyId;
    }
    /**
     * Counties of one city, unsorted, with placeholder names rewritten as below.
     */
    public List<County> selectFormCounty(String cityId){
        List<County> countyList=new ArrayList<>();
        SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(DB_PATH+DB_NAME,null);
        Cursor cursor=db.rawQuery("select * from "+TABLE_COUNTY_NAME +" where city_id=?",
                new String[]{cityId});
        while (cursor.moveToNext()){
            String name=cursor.getString(cursor.getColumnIndex(NAME));
            // A name equal to this literal, or an empty name, is replaced before the sort letter
            // is computed, so the sort letter follows the replacement label.
            if ("城区".equals(name) || EmptyUtils.isEmpty(name)){
                name="无限";
            }
            String sortLetter=GetCountryNameSort.getSortLetter(name);
            String id=cursor.getString(cursor.getColumnIndex(ID));
            String parentId=cursor.getString(cursor.getColumnIndex(CITY_ID));
            countyList.add(new County(name,sortLetter,id,parentId));
        }
        cursor.close();
        db.close();
        return countyList;
    }

    /**
     * Streets of one county, using the same name replacement as selectFormCounty and also
     * unsorted.
     */
    public List<Street> selectFormStreet(String countyId){
        List<Street> streetList=new ArrayList<>();
        SQLiteDatabase db=SQLiteDatabase.openOrCreateDatabase(DB_PATH+DB_NAME,null);
        Cursor cursor=db.rawQuery("select * from "+TABLE_STREET_NAME+" where county_id=?",
                new String[]{countyId});
        while (cursor.moveToNext()){
            String name=cursor.getString(cursor.getColumnIndex(NAME));
            if ("城区".equals(name) || EmptyUtils.isEmpty(name)){
                name="无限";
            }
            String sortLetter=GetCountryNameSort.getSortLetter(name);
            String id=cursor.getString(cursor.getColumnIndex(ID));
            String parentId=cursor.getString(cursor.getColumnIndex(COUNTY_ID));
            streetList.add(new Street(name,sortLetter,id,parentId));
        }
        cursor.close();
        db.close();
        return streetList;
    }

    /**
     * Matches the input as a substring of either the name or the pinyin column, then sorts the
     * results by first letter.
     */
    public List<City> searchCity(String numStr){
        List<City> cityList=new ArrayList<City>();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(DB_PATH + DB_NAME, null);
        // For input "bei" the pattern is "%bei%". Any % or _ in the input keeps its LIKE meaning,
        // and an empty input gives "%%", which matches every row whose name or pinyin is non-null.
        String pattern = "%" + numStr + "%";
        Cursor cursor = db.rawQuery("select * from " + TABLE_CITY_NAME + " where name like ? or pinyin like ?",
                new String[]{pattern, pattern});
        while (cursor.moveToNext()) {
            String name = cursor.getString(cursor.getColumnIndex("name"));
            String sortLetter = GetCountryNameSort.getSortLetter(name);
            String id = cursor.getString(cursor.getColumnIndex("id"));
            String parentId = cursor.getString(cursor.getColumnIndex(PROVINCE_ID));
            City city = new City(name, sortLetter, id, parentId);
            cityList.add(city);
        }
        cursor.close();
        db.close();

        Collections.sort(cityList, new CityComparator());
        return cityList;
    }

    /**
     * Orders counties only by the first character of getPinyin(), so "bao" and "bei" compare
     * equal. An empty pinyin string makes substring throw StringIndexOutOfBoundsException.
     */
    private class CountyComparator implements Comparator<County> {

        @Override
        public int compare( County c1, County c2) {
            return c1.getPinyin().substring(0,1).compareTo(c2.getPinyin().substring(0,1));
        }
    }
    /**
     * Same first-character rule as CountyComparator, for cities.
     */
    private class CityComparator implements Comparator<City> {

        @Override
        public int compare( City c1,  City c2) {
            return c1.getPinyin().substring(0,1).compareTo(c2.getPinyin().substring(0,1));
        }
    }
    /**
     * Same first-character rule as CountyComparator, for provinces.
     */
    private class ProvinceComparator implements Comparator<Province> {

        @Override
        public int compare( Province c1, Province c2) {
            return c1.getPinyin().substring(0,1).compareTo(c2.getPinyin().substring(0,1));
        }
    }
    /**
     * Same first-character rule as CountyComparator, for streets.
     */
    private class StreetComparator implements Comparator<Street> {

        @Override
        public int compare( Street c1, Street c2) {
            return c1.getPinyin().substring(0,1).compareTo(c2.getPinyin().substring(0,1));
        }
    }



}
